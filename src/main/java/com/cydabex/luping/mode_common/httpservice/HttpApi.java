/*
 * Declares, as a Retrofit service interface, every HTTP call listed for the app, and
 * Retrofit.create turns it into a working implementation. Each method pairs an HTTP verb and a
 * path with the request to send. Most calls POST a single EncodeJsonBean or EncodeJsonPagesBean
 * that Retrofit's configured converter writes as the body, methods without parameters POST or GET
 * with no payload, and one multipart upload at the end adds query parameters. Every method returns
 * an RxJava 2 Observable of the raw OkHttp ResponseBody, so nothing is parsed here, each caller
 * decodes the body itself, and no request is sent until the Observable is subscribed. Paths
 * without a leading slash are appended to the base URL's path, while the single path that starts
 * with a slash replaces that path from the host root. The interface holds no state, so any
 * ordering between calls, such as fetching a token before an upload, is kept by the callers.
 */
package com.cydabex.luping.mode_common.httpservice;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 网络请求接口方法 整个App的网络请求
 */

public interface HttpApi {

    /**
     * 获取教务的数据
     */
    @GET("school/all")
    Observable<ResponseBody> getpeople();

    /*******************************************************我的钱包************************************************************************************/
    //微信充值
    @POST("Pay/WeiXinPay")
    Observable<ResponseBody> WeiXinPay(@Body EncodeJsonBean encodeJson);

    //支付宝充值
    @POST("Pay/AliPay")
    Observable<ResponseBody> AliPay(@Body EncodeJsonBean encodeJson);

    //我的收益
    @POST("UserProperty/GetProperty")
    Observable<ResponseBody> GetProperty(@Body EncodeJsonBean encodeJson);

    //账单
    @POST("UserProperty/GetMyBillList")
    Observable<ResponseBody> GetMyBillList(@Body EncodeJsonPagesBean encodeJson);

    //充值账单
    @POST("/api/UserProperty/GetMyRechargeBillList")
    Observable<ResponseBody> GetMyRechargeBillList(@Body EncodeJsonPagesBean encodeJson);

    /**************************************************充电箱***********************************************************************************/
    //我的邀请
    @POST("Invite/GetMyInvite")
    Observable<ResponseBody> GetMyInvite(@Body EncodeJsonBean encodeJson);

    //购买道具
    @POST("Pay/BuyGoods")
    Observable<ResponseBody> BuyGoods(@Body EncodeJsonBean encodeJson);

    //验证文件
    @POST("SVideo/CheckFile")
    Observable<ResponseBody> CheckFile(@Body EncodeJsonBean encodeJson);

    /**************************************************分享有奖********************************************************************************/
    //分享有奖信息
    @POST("RoadActivity/GetInviteInfo")
    Observable<ResponseBody> GetInviteInfo(@Body EncodeJsonBean encodeJson);

    //领取分享抽奖
    @POST("RoadActivity/InviteRaffle")
    Observable<ResponseBody> InviteRaffle(@Body EncodeJsonBean encodeJson);

    /**
     * 同行列表
     */
    //获取所有同行信息
    @POST("General/GetRoles")
    Observable<ResponseBody> GetRoles(@Body EncodeJsonBean encodeJson);

    //获取用户信息
    @POST("General/GetRolesByUserNo")
    Observable<ResponseBody> GetRolesByUserNo(@Body EncodeJsonBean encodeJson);

    //获取我的所有短视频
    @POST("SVideo/GetMySVideoList")
    Observable<ResponseBody> GetMySVideoList(@Body EncodeJsonPagesBean encodeJson);

    //获取用户的所有短视频
    @POST("SVideo/GetSVideoList")
    Observable<ResponseBody> GetSVideoList(@Body EncodeJsonPagesBean encodeJson);

    //获取短视频记录列表
    @POST("SVideo/GetSVideoLogList")
    Observable<ResponseBody> GetSVideoLogList(@Body EncodeJsonPagesBean encodeJson);

    //添加短视频
    @POST("SVideo/AddShortVideo")
    Observable<ResponseBody> AddShortVideo(@Body EncodeJsonBean encodeJson);

    //删除短视频
    @POST("SVideo/DeleteVideo")
    Observable<ResponseBody> DeleteVideo(@Body EncodeJsonBean encodeJson);

    //短视频热度点赞
    @POST("SVideo/AddPopularValue")
    Observable<ResponseBody> AddPopularValue(@Body EncodeJsonBean encodeJson);

    //评论短视频
    @POST("SVideo/CommentsLog")
    Observable<ResponseBody> SVideoCommentsLog(@Body EncodeJsonBean encodeJson);

    //删除评论短视频
    @POST("SVideo/DeleteComments")
    Observable<ResponseBody> SVideoDeleteComments(@Body EncodeJsonBean encodeJson);

    //收藏，取消收藏短视频
    @POST("SVideo/CollectionSVideo")
    Observable<ResponseBody> CollectionSVideo(@Body EncodeJsonBean encodeJson);

    //我收藏的主播
    @POST("Live/GetMyCollectionHostList")
    Observable<ResponseBody> GetMyCollectionHostList(@Body EncodeJsonPagesBean encodeJson);

    //我收藏的短视频
    @POST("SVideo/GetMyCollectionSVideoList")
    Observable<ResponseBody> GetMyCollectionSVideoList(@Body EncodeJsonPagesBean encodeJson);

    //收藏，取消收藏主播
    @POST("Live/FocusHost")
    Observable<ResponseBody> FocusHost(@Body EncodeJsonBean encodeJson);

    //获得直播间主播信息
    @POST("Live/GetHostRoomInfo")
    Observable<ResponseBody> GetHostRoomInfo(@Body EncodeJsonBean encodeJson);

    //获取主播信息
    @POST("Live/GetHostInfo")
    Observable<ResponseBody> GetHostInfo(@Body EncodeJsonBean encodeJson);

    //转换货币
    @POST("RoadBill/Convert")
    Observable<ResponseBody> Convert(@Body EncodeJsonBean encodeJson);

    //购买魔力书箱子
    @POST("Pay/BuyBox")
    Observable<ResponseBody> BuyBox(@Body EncodeJsonBean encodeJson);

    //消耗免费和魔力书
    @POST("Pay/ExpenseBox")
    Observable<ResponseBody> ExpenseBox(@Body EncodeJsonBean encodeJson);

    //最近抽奖记录
    @POST("RoadBill/GetRecentRaffleLog")
    Observable<ResponseBody> GetRecentRaffleLog(@Body EncodeJsonBean encodeJson);

    //兑换商品
    @POST("RoadShop/ExchangeGoods")
    Observable<ResponseBody> ExchangeGoods(@Body EncodeJsonBean encodeJson);

    //我的背包
    @POST("Pay/GetMyBackPack")
    Observable<ResponseBody> GetMyBackPack(@Body EncodeJsonBean encodeJson);

    //我的邀请记录
    @POST("RoadBill/GetMyInviteLog")
    Observable<ResponseBody> GetMyInviteLog(@Body EncodeJsonPagesBean encodeJson);

    //用户转出金额
    @POST("RoadBill/GetMyConvertAmount")
    Observable<ResponseBody> GetMyConvertAmount(@Body EncodeJsonBean encodeJson);

    //用户转出记录
    @POST("RoadBill/GetMyConvertAmount")
    Observable<ResponseBody> GetMyConvertAmount(@Body EncodeJsonPagesBean encodeJson);

    //我的流水
    @POST("RoadBill/GetMyAmountLog")
    Observable<ResponseBody> GetMyAmountLog(@Body EncodeJsonPagesBean encodeJson);

    //可兑换商品列表
    @POST("RoadShop/GetExchangeGoodsList")
    Observable<ResponseBody> GetExchangeGoodsList();

    //我的兑换记录
    @POST("RoadShop/GetMyExchangeGoods")
    Observable<ResponseBody> GetMyExchangeGoods(@Body EncodeJsonBean encodeJson);

    //保存收货地址
    @POST("RoadShop/SaveReceiveAddress")
    Observable<ResponseBody> SaveReceiveAddress(@Body EncodeJsonBean encodeJson);

    //我的收货地址
    @POST("RoadShop/GetMyReceiveAddress")
    Observable<ResponseBody> GetMyReceiveAddress(@Body EncodeJsonBean encodeJson);

    //获取商品
    @POST("RoadShop/GetGoodsList")
    Observable<ResponseBody> GetGoodsList(@Body EncodeJsonBean encodeJson);

    //获取道具
    @POST("Pay/GetVirtualGoods")
    Observable<ResponseBody> GetVirtualGoods();

    //获取我的证书
    @POST("Certificate/GetListByUser")
    Observable<ResponseBody> getCertListById(@Body EncodeJsonBean encodeJson);

    //保存证书
    @POST("Certificate/SaveCertificate")
    Observable<ResponseBody> SaveCertificate(@Body EncodeJsonBean encodeJson);

    //删除证书
    @POST("Certificate/DeleteCertificate")
    Observable<ResponseBody> DeleteCertificate(@Body EncodeJsonBean encodeJson);

    //发送短信验证码
    @POST("General/SMSSendVerification")
    Observable<ResponseBody> SMSSendVerification(@Body EncodeJsonBean encodeJson);

    //通过短信登录
    @POST("UserAccount/SMSLogin")
    Observable<ResponseBody> SMSLogin(@Body EncodeJsonBean encodeJson);

    //通过密码登录
    @POST("UserAccount/PassWordLogin")
    Observable<ResponseBody> PassWordLogin(@Body EncodeJsonBean encodeJson);

    //微信登录
    @POST("UserAccount/WeCharLogin")
    Observable<ResponseBody> WeCharLogin(@Body EncodeJsonBean encodeJson);

    //注册工人
    @POST("UserAccount/RegisterWorker")
    Observable<ResponseBody> registerWorker(@Body EncodeJsonBean encodeJson);

    //注册老板
    @POST("UserAccount/RegisterLeader")
    Observable<ResponseBody> registerLeader(@Body EncodeJsonBean encodeJson);

    //注册设置老板用户封面
    @POST("UserAccount/RegisterLeaderCover")
    Observable<ResponseBody> RegisterLeaderCover(@Body EncodeJsonBean encodeJson);

    //注册设置工人封面
    @POST("UserAccount/RegisterWorkCover")
    Observable<ResponseBody> RegisterWorkCover(@Body EncodeJsonBean encodeJson);

    //更新老板信息
    @POST("UserAccount/UpdateLeader")
    Observable<ResponseBody> updateLeaderInfo(@Body EncodeJsonBean encodeJson);

    //更新工人信息
    @POST("UserAccount/UpdateWork")
    Observable<ResponseBody> updateWorkerInfo(@Body EncodeJsonBean encodeJson);

    //更新手机号码
    @POST("UserAccount/UpdatePhone")
    Observable<ResponseBody> updatePhone(@Body EncodeJsonBean encodeJson);

    //签到信息
    @POST("WorkManager/GetWorkingLogInfo")
    Observable<ResponseBody> GetWorkingLogInfo(@Body EncodeJsonBean encodeJson);

    //保存签到信息
    @POST("WorkManager/SaveWorkingLogInfo")
    Observable<ResponseBody> SaveWorkingLogInfo(@Body EncodeJsonBean encodeJson);

    //保存个人项目
    @POST("LeaderProject/Add")
    Observable<ResponseBody> addProject(@Body EncodeJsonBean encodeJson);

    //切换角色为老板
    @POST("UserAccount/SwitchRoleToLeader")
    Observable<ResponseBody> SwitchRoleToLeader(@Body EncodeJsonBean encodeJson);

    //切换角色并添加工人
    @POST("UserAccount/SwitchRoleToAddWorker")
    Observable<ResponseBody> SwitchRoleToAddWorker(@Body EncodeJsonBean encodeJson);

    //切换角色并修改老板信息
    @POST("UserAccount/SwitchRoleToChangeLeader")
    Observable<ResponseBody> SwitchRoleToChangeLeader(@Body EncodeJsonBean encodeJson);

    //切换角色并修改工人信息
    @POST("UserAccount/SwitchRoleToChangeWorker")
    Observable<ResponseBody> SwitchRoleToChangeWorker(@Body EncodeJsonBean encodeJson);

    //验证通讯录联系人
    @POST("General/CheckContacts")
    Observable<ResponseBody> postPhoneList(@Body EncodeJsonBean encodeJson);

    //判断是否登录
    @POST("UserAccount/IsLogin")
    Observable<ResponseBody> isLogin();

    //刷新token
    @POST("UserAccount/RefreshToken")
    Observable<ResponseBody> RefreshToken(@Body EncodeJsonBean encodeBody);

    //获取用户信息
    @POST("UserAccount/GetUserInfoByUserAccount")
    Observable<ResponseBody> getUserInfoByUserAccount(@Body EncodeJsonBean encodeBody);

    //获取七牛公有上传token
    @POST("General/GetPublicUpdateToken")
    Observable<ResponseBody> GetQiniuPublicToken();

    //获取七牛公有封面上传token
    @POST("General/GetPublicUpdateCoverToken")
    Observable<ResponseBody> GetQiniuPublicCoverToken(@Body EncodeJsonBean encodeBody);

    //获取七牛私有上传token
    @POST("General/GetPrivateUpdateToken")
    Observable<ResponseBody> GetQiniuPrivateToken();

    //获取七牛私有封面上传token
    @POST("General/GetPrivateUpdateCoverToken")
    Observable<ResponseBody> GetQiniuPrivateCoverToken(@Body EncodeJsonBean encodeBody);

    //聊天信息
    @POST("Chat/GetChatRoom")
    Observable<ResponseBody> getChatRoom(@Body EncodeJsonBean encodeBody);

    //同行call列表
    @POST("Chat/GetChatRoomV2")
    Observable<ResponseBody> GetChatRoomV2(@Body EncodeJsonPagesBean encodeBody);


    /*****************************************************版本更新********************************************************/

    //版本更新
    @POST("General/GetAppVersion")
    Observable<ResponseBody> getAppVersion(@Body EncodeJsonBean encodeBody);

    //验证身份证
    @POST("General/VerifyIdCard")
    Observable<ResponseBody> verifyCard(@Body EncodeJsonBean encodeBody);

    //获取工种
    @POST("General/GetTypeWorks")
    Observable<ResponseBody> getTypeWorks();

    //获取腾信sign
    @POST("General/GetIMSign")
    Observable<ResponseBody> getTecentIMSign(@Body EncodeJsonBean encodeBody);

    /*****************************************************注册/登录***********************************************************************************/

    //快速注册
    @POST("UserAccount/FastRegisterV2")
    Observable<ResponseBody> FastRegister(@Body EncodeJsonBean encodeBody);

    //注销用户
    @POST("UserAccount/CancellationUser")
    Observable<ResponseBody> CancellationUser(@Body EncodeJsonBean encodeBody);

    //添加老板
    @POST("UserAccount/AddLeader")
    Observable<ResponseBody> AddLeader(@Body EncodeJsonBean encodeBody);

    //添加工人
    @POST("UserAccount/AddWorker")
    Observable<ResponseBody> AddWorker(@Body EncodeJsonBean encodeBody);

    //更新工人类型
    @POST("Worker/UpdateWorkerType")
    Observable<ResponseBody> updateWorkerType(@Body EncodeJsonBean encodeBody);

    //切换角色
    @POST("UserAccount/SwitchRole")
    Observable<ResponseBody> SwitchRole(@Body EncodeJsonBean encodeBody);

    //修改密码时验证手机是否存在
    @POST("UserAccount/CheckPhone")
    Observable<ResponseBody> checkPhone(@Body EncodeJsonBean encrypt);

    //修改密码
    @POST("UserAccount/UpdatePassWord")
    Observable<ResponseBody> UpdatePassWorkd(@Body EncodeJsonBean encrypt);

    //忘记密码验证用户
    @POST("UserAccount/ForgetPassWord")
    Observable<ResponseBody> ForgetPassWord(@Body EncodeJsonBean encrypt);

    //忘记密码修改密码
    @POST("UserAccount/ForgetUpdatePassWord")
    Observable<ResponseBody> ForgetUpdatePassWord(@Body EncodeJsonBean encrypt);

    //是否可以切换角色
    @POST("General/CanSwitchRole")
    Observable<ResponseBody> CanSwitchRole(@Body EncodeJsonBean encrypt);

    //绑定微信第一次登录
    @POST("UserAccount/MergeUser")
    Observable<ResponseBody> MergeUser(@Body EncodeJsonBean encrypt);

    //  获取基本信息版本
    @POST("General/GetBasisInfo")
    Observable<ResponseBody> GetBasisInfo();

    //  获取联系我们
    @POST("General/GetContactUs")
    Observable<ResponseBody> GetContactUs();


    //  获取七牛审核token
    @POST("General/GetCensorToken")
    Observable<ResponseBody> GetCensorToken(@Body EncodeJsonBean encrypt);

    /*****************************************************老板***********************************************************************************/

    //发布信息
    @POST("LeaderOffer/Publish")
    Observable<ResponseBody> pubLishProject(@Body EncodeJsonBean encrypt);

    //发布信息V2
    @POST("LeaderOffer/PublishV2")
    Observable<ResponseBody> PublishV2(@Body EncodeJsonBean encrypt);

    //创业者获取已发布信息
    @POST("LeaderProject/GetListLeaderProject")
    Observable<ResponseBody> getListLeaderProject(@Body EncodeJsonBean encrypt);


    //获取同一工作_同行工作列表
    @POST("LeaderOffer/GetNoticeDatas")
    Observable<ResponseBody> getMannyWorkTypeWork(@Body EncodeJsonBean encrypt);

    //获取发布过的详细信息
    @POST("LeaderProject/GetListLeaderProjectDetail")
    Observable<ResponseBody> GetListLeaderProjectDetail(@Body EncodeJsonBean encrypt);

    //关闭招工
    @POST("LeaderOffer/CloseOffer")
    Observable<ResponseBody> CloseOffer(@Body EncodeJsonBean encrypt);

    //根据工作方式读取相应的信息
    @POST("LeaderOffer/GetListByMultiWokrType")
    Observable<ResponseBody> GetListByMultiWokrType(@Body EncodeJsonBean encrypt);

    //根据项目编号获取招工列表
    @POST("LeaderOffer/GetOfferListByProjectNo")
    Observable<ResponseBody> GetOfferListByProjectNo(@Body EncodeJsonBean encrypt);


    //举报
    @POST("RoadReport/Report")
    Observable<ResponseBody> report(@Body EncodeJsonBean encrypt);

    //删除项目
    @POST("LeaderProject/Delete")
    Observable<ResponseBody> deletePost(@Body EncodeJsonBean encrypt);


    /***************************************************工人********************************************************************/

    //获取工人接收的工作列表
    @POST("Worker/GetMyOffers")
    Observable<ResponseBody> GetMyOffers(@Body EncodeJsonBean encrypt);

    //获取工人申请工作列表
    @POST("Worker/GetMyAgreeProject")
    Observable<ResponseBody> getMyAgreeProject(@Body EncodeJsonBean encrypt);

    //获取列表信息
    @POST("LeaderOffer/GetList")
    Observable<ResponseBody> getWorkList(@Body EncodeJsonBean encrypt);

    //获取工作列表的单条信息
    @POST("LeaderOffer/GetDetail")
    Observable<ResponseBody> getPostDetail(@Body EncodeJsonBean encrypt);

    //同意方式
    @POST("LeaderOffer/Agree")
    Observable<ResponseBody> offerAgree(@Body EncodeJsonBean encrypt);

    //拒绝方式
    @POST("LeaderOffer/Reject")
    Observable<ResponseBody> offerReject(@Body EncodeJsonBean encrypt);

    @POST("RoadReport/GetReportItem")
    Observable<ResponseBody> getReportReason();

    /**
     * Same shape as getReportReason but aimed at RoadReport/GetLiveReportItem. The two lists come
     * from separate endpoints and are fetched independently, so loading one never fills or
     * refreshes the other. Like every other no-argument POST here, the request body is empty, and
     * the only thing that picks what the server returns is this path string.
     */
    @POST("RoadReport/GetLiveReportItem")
    Observable<ResponseBody> GetLiveReportItem();

    @POST("RoadActivity/GetaDvertising")
    Observable<ResponseBody> getaDvertising(@Body EncodeJsonBean encrypt);

    /**
     * Fetches the activity list from RoadActivity/GetListActivity. The Java name getActivities and
     * the path differ, so trace a screen's server action by the annotation string, not by the
     * method name. The request type is the same EncodeJsonBean used by the other RoadActivity
     * calls. That means the JSON the converter writes has the same shape whichever of these
     * methods is called, and only the path tells the server which list to return.
     */
    @POST("RoadActivity/GetListActivity")
    Observable<ResponseBody> getActivities(@Body EncodeJsonBean encrypt);

    /**
     * Posts to LeaderOffer/GetOfferFeedBackDetailInfo, one of several LeaderOffer calls that take
     * the same body type and differ only in path. Which offer or feedback record comes back
     * therefore depends entirely on the fields the caller put into the EncodeJsonBean. The return
     * type is an Observable of the body alone, not of a Response wrapper. A non-2xx HTTP status
     * therefore reaches the subscriber through onError as an HttpException, not as a body to read.
     */
    @POST("LeaderOffer/GetOfferFeedBackDetailInfo")
    Observable<ResponseBody> GetOfferFeedBackDetailInfo(@Body EncodeJsonBean encrypt);

    //获取工人列表
    @POST("Worker/GetWorks")
    Observable<ResponseBody> getWorker(@Body EncodeJsonBean encrypt);

    //获取工人详情
    @POST("Worker/GetWorkerDetail")
    Observable<ResponseBody> getWorkerDetail(@Body EncodeJsonBean encrypt);

    //获取老板
    @POST("UserAccount/GetLeader")
    Observable<ResponseBody> getLeader(@Body EncodeJsonBean encrypt);

    //获取工人信息
    @POST("UserAccount/GetWorkInfo")
    Observable<ResponseBody> getWorkInfo(@Body EncodeJsonBean encrypt);

    //获取服务器时间戳
    @POST("General/GetTimeStamp")
    Observable<ResponseBody> GetTime();

    //添加标签
    @POST("UserAccount/AddUserLable")
    Observable<ResponseBody> addUserLable(@Body EncodeJsonBean encrypt);

    //发布工友圈
    @POST("WorkersCircle/AddWorkersCircle")
    Observable<ResponseBody> AddWorkersCircle(@Body EncodeJsonBean encodeJson);

    //点赞
    @POST("WorkersCircle/GiveLikeLog")
    Observable<ResponseBody> GiveLikeLog(@Body EncodeJsonBean encodeJson);

    //添加评论
    @POST("WorkersCircle/CommentsLog")
    Observable<ResponseBody> CommentsLog(@Body EncodeJsonBean encodeJson);

    //删除评论
    @POST("WorkersCircle/DeleteComments")
    Observable<ResponseBody> DeleteComments(@Body EncodeJsonBean encodeJson);

    //阅读信息
    @POST("WorkersCircle/ReadMessage")
    Observable<ResponseBody> ReadMessage(@Body EncodeJsonBean encodeJson);

    //获取未读消息
    @POST("WorkersCircle/GetMyNotReadMessageList")
    Observable<ResponseBody> GetMyNotReadMessageList(@Body EncodeJsonBean encodeJson);

    //获取未读评论数量
    @POST("WorkersCircle/GetMyCommentsNotRealCount")
    Observable<ResponseBody> GetMyCommentsNotRealCount(@Body EncodeJsonBean encodeJson);

    //获取直播圈未读评论数量
    @POST("LiveCircle/GetMyCommentsNotRealCount")
    Observable<ResponseBody> GetMyLiveCommentsNotRealCount(@Body EncodeJsonBean encodeJson);

    //获取评论消息列表
    @POST("WorkersCircle/GetMyCommentsMessageList")
    Observable<ResponseBody> GetMyCommentsMessageList(@Body EncodeJsonBean encodeJson);

    //获取直播圈未读消息
    @POST("LiveCircle/GetMyNotReadMessageList")
    Observable<ResponseBody> GetMyLiveNotReadMessageList(@Body EncodeJsonBean encodeJson);

    //获取直播圈评论消息列表
    @POST("LiveCircle/GetMyCommentsMessageList")
    Observable<ResponseBody> GetMyLiveCommentsMessageList(@Body EncodeJsonBean encodeJson);

    //删除朋友圈
    @POST("WorkersCircle/DeleteWorkersCircle")
    Observable<ResponseBody> DeleteWorkersCircle(@Body EncodeJsonBean encodeJson);

    //根据用户获取工友圈列表
    @POST("WorkersCircle/GetWorkersCircleListByUserNo")
    Observable<ResponseBody> GetWorkersCircleListByUserNo(@Body EncodeJsonBean encodeJson);

    //获取单条工友圈
    @POST("WorkersCircle/GetWorkersCircleById")
    Observable<ResponseBody> GetWorkersCircleById(@Body EncodeJsonBean encodeJson);

    //获取评论列表
    @POST("WorkersCircle/GetCommentsList")
    Observable<ResponseBody> GetCommentsList(@Body EncodeJsonBean encodeJson);

    /**
     * Unlike the LiveCircle list-by-user call, which takes EncodeJsonPagesBean, this call takes
     * EncodeJsonBean. The parameter type decides which class the converter serializes, so
     * switching between the two changes the JSON fields sent, not the path. Retrofit takes the URL
     * only from the annotation, so two methods may share one path with different body types, as
     * the two GetMyConvertAmount overloads do. In that case the overload Java resolves at the call
     * site, by the argument's static type, decides which body shape goes out.
     */
    @POST("WorkersCircle/GetWorkersCircleList")
    Observable<ResponseBody> GetWorkersCircleList(@Body EncodeJsonBean encodeJson);


    //免密登录
    @POST("UserAccount/FreeLogin")
    Observable<ResponseBody> FreeLogin(@Body EncodeJsonBean encodeJson);

    //根据用户获取直播圈列表
    @POST("LiveCircle/GetWorkersCircleListByUserNo")
    Observable<ResponseBody> GetLiveCircleListByUserNo(@Body EncodeJsonPagesBean encodeJson);

    //获取单条直播圈
    @POST("LiveCircle/GetLiveCircleById")
    Observable<ResponseBody> GetLiveCircleById(@Body EncodeJsonBean encodeJson);

    //点赞
    @POST("LiveCircle/GiveLikeLog")
    Observable<ResponseBody> GiveLiveLikeLog(@Body EncodeJsonBean encodeJson);

    //添加评论
    @POST("LiveCircle/CommentsLog")
    Observable<ResponseBody> CommentsLiveLog(@Body EncodeJsonBean encodeJson);

    //删除评论
    @POST("LiveCircle/DeleteComments")
    Observable<ResponseBody> DeleteLiveComments(@Body EncodeJsonBean encodeJson);

    //获取直播圈评论列表
    @POST("LiveCircle/GetCommentsList")
    Observable<ResponseBody> GetLiveCommentsList(@Body EncodeJsonBean encodeJson);

    //删除直播圈
    @POST("LiveCircle/DeleteLiveCircle")
    Observable<ResponseBody> DeleteLiveCircle(@Body EncodeJsonBean encodeJson);

    /**************************************************直播*************************************************************************************/
    @POST("Live/GetMyCost")
    Observable<ResponseBody> GetMyCost(@Body EncodeJsonBean encodeJson);

    @POST("LeaderOffer/GetMyOfferList")
    Observable<ResponseBody> GetMyOfferList(@Body EncodeJsonBean encodeJson);

    //上传报修信息
    @Multipart
    @POST("merchant/repairs_record")
    Observable<ResponseBody> upRepair(@Query("userName") String userName,
                                      @Query("phone") String phone,
                                      @Query("repairsInfo") String repairsInfo,
                                      @Query("repairsLocation") String repairsLocation,
                                      @Query("type") String type,
                                      @Query("companyId") long companyId,
                                      @Query("gasCardId") long gasCardId,
                                      @Part List<MultipartBody.Part> partList);

}
