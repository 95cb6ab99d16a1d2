/*
 * Wraps each server endpoint of the personal-account screens in a static method that builds a
 * request Observable and subscribes the caller's observer to it. Every method follows the same two
 * steps. First it asks the HttpMethods singleton for an API object with getHttpApi, passing the
 * request bean, and calls the endpoint of the same name with that bean. Then it hands the
 * Observable and the DisposableObserver to toSubscribe. The class keeps no state, so results reach
 * callers only through the observer they pass in. ConsumeFragment, for example, passes an
 * OnSuccessAndFaultSub that wraps a success/fault listener.
 */
package com.cydabex.luping.mode5_my;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * Has no fields or constructor logic; every member is a static pass-through, so calls can be made
 * in any order and from any screen.
 */
public class MineSubscribe {

    //更新自由人个人信息
    public static void updateWorkerInfo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The bean is used twice: once to choose the API object through getHttpApi, and once as
        // the argument of the endpoint call that becomes the request.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).updateWorkerInfo(encodeJsonBean);
        // The Observable is held as a raw type, so the item type reaching subscriber comes from
        // the API declaration, not from this class.
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //头目添加/更新个人信息
    public static void updateLeaderInfo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Same pattern as updateWorkerInfo but a different endpoint. The caller decides which of
        // the two applies by the role it holds.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).updateLeaderInfo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //获取头目的项目列表
    public static void GetListLeaderProjectDetail(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Success, failure and disposal all go through the observer the caller supplied; nothing
        // here keeps a reference to it.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetListLeaderProjectDetail(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //获取自由人的发布记录
    public static void GetMyOfferList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyOfferList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //更细工种信息
    public static void updateWorkerType(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The request contents are whatever the caller put into encodeJsonBean; this method adds
        // nothing to it.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).updateWorkerType(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //更新手机号信息
    public static void updatePhone(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).updatePhone(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //查询手机是否存在
    public static void checkPhone(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Only checks whether the phone exists; the answer is delivered to subscriber, and this
        // method returns nothing.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).checkPhone(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //上传身份证信息
    public static void verifyCard(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).verifyCard(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //关闭自由人的对应的项目
    public static void CloseOffer(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).CloseOffer(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //获取自由人
    public static void GetMyOffers(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyOffers(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //自动登陆
    public static void isLogin(DisposableObserver<ResponseBody> subscriber) {
        // This endpoint takes no argument, so null is passed to getHttpApi in place of a bean.
        Observable observable = HttpMethods.getInstance().getHttpApi(null).isLogin();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //自由人，头部互转
    public static void SwitchRole(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Like every other wrapper here, it returns immediately after subscribing; the role change
        // is known only when subscriber is called.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SwitchRole(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //联系我们
    public static void GetContactUs(DisposableObserver<ResponseBody> subscriber) {
        // Takes no bean: the endpoint has no parameters and getHttpApi gets null.
        Observable observable = HttpMethods.getInstance().getHttpApi(null).GetContactUs();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //我的邀请码
    public static void GetMyInvite(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyInvite(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //修改/设置登陆密码
    public static void UpdatePassWorkd(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).UpdatePassWorkd(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //获取实物商品列表
    public static void GetGoodsList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Goods listing with a bean argument; GetExchangeGoodsList further down sends no bean at
        // all.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetGoodsList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //兑换实物
    public static void ExchangeGoods(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).ExchangeGoods(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //保存地址
    public static void SaveReceiveAddress(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SaveReceiveAddress(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //得到地址列表
    public static void GetMyReceiveAddress(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyReceiveAddress(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //兑换记录
    public static void GetMyExchangeGoods(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyExchangeGoods(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //实物兑换界面（实物兑换）
    public static void GetExchangeGoodsList(DisposableObserver<ResponseBody> subscriber) {
        // No request body here, so null goes to getHttpApi, as in isLogin, GetContactUs and
        // GetVirtualGoods.
        Observable observable = HttpMethods.getInstance().getHttpApi(null).GetExchangeGoodsList();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //我的钱包
    public static void GetProperty(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The wallet data comes back through subscriber; the caller reads the response body there.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetProperty(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    //获取人脸识别通行证
    public static void GetCensorToken(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetCensorToken(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //注销用户
    public static void CancellationUser(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).CancellationUser(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //支付宝充值
    public static void AliPay(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Only submits the recharge request; anything further the payment needs is left to the
        // caller's observer.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).AliPay(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //微信充值
    public static void WeiXinPay(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Same two steps as AliPay, against the other payment endpoint.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).WeiXinPay(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //添加证书
    public static void SaveCertificate(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SaveCertificate(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //删除证书
    public static void DeleteCertificate(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Pairs with SaveCertificate above; both send a bean built by the caller.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).DeleteCertificate(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //获取证书根据用户id
    public static void getCertListById(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).getCertListById(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //获取我的接单
    public static void GetOfferListByProjectNo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetOfferListByProjectNo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //获取虚拟商品列表
    public static void GetVirtualGoods(DisposableObserver<ResponseBody> subscriber) {
        // Takes no bean, so getHttpApi is called with null, like the other parameterless endpoints
        // in this class.
        Observable observable = HttpMethods.getInstance().getHttpApi(null).GetVirtualGoods();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //购买鲜花等礼物
    public static void BuyGoods(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).BuyGoods(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //购买礼物盒
    public static void BuyBox(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).BuyBox(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //我的礼物（背包）
    public static void GetMyBackPack(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyBackPack(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //消费礼物
    public static void ExpenseBox(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).ExpenseBox(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //消费记录
    public static void GetMyCost(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Shares its label with GetMyBillList below, but takes a plain EncodeJsonBean rather than
        // a paged one.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetMyCost(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //关注人的 对应房间号
    public static void GetHostRoomInfo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetHostRoomInfo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //关注人
    public static void FocusHost(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Subscribes at once; whether the follow took effect is known only when subscriber gets
        // the result.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).FocusHost(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //消费记录
    public static void GetMyBillList(EncodeJsonPagesBean encodeJsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // Takes the paged bean, which carries the PageInfo set by the caller. ConsumeFragment
        // sends the user's SysNo with pages of 20 rows.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonPagesBean).GetMyBillList(encodeJsonPagesBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //充值记录
    public static void GetMyRechargeBillList(EncodeJsonPagesBean encodeJsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // Paged like GetMyBillList, so the caller chooses the page number and size through the
        // bean's PageInfo.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonPagesBean).GetMyRechargeBillList(encodeJsonPagesBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //钱包充值
    public static void Convert(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Takes a plain bean even though the paged record list for it, GetMyConvertAmount, needs
        // an EncodeJsonPagesBean.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).Convert(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //兑换记录
    public static void GetMyConvertAmount(EncodeJsonPagesBean encodeJsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // Shares its label with GetMyExchangeGoods, but this one is paged and takes an
        // EncodeJsonPagesBean.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonPagesBean).GetMyConvertAmount(encodeJsonPagesBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //钱包流水记录
    public static void GetMyAmountLog(EncodeJsonPagesBean encodeJsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // The last of the four paged endpoints. As with the others, the page to fetch is set in
        // the bean before this call.
        Observable observable = HttpMethods.getInstance().getHttpApi(encodeJsonPagesBean).GetMyAmountLog(encodeJsonPagesBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

}
