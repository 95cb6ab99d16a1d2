/*
 * Shows a list of CommonDialogEntity rows in a RecyclerView, each with a name and, unless the
 * adapter type is 2, a value. A click on a row's content layout reports that row's position to the
 * listener set through setOnItemClickListener. The row whose position equals mPosition gets the
 * selected background, and every other row gets the default one.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.CommonDialogEntity;

import java.util.List;

public class CommonDialogAdapter extends RecyclerView.Adapter<CommonDialogAdapter.MyViewHolder> {

  private List<CommonDialogEntity> _listEntities;
  private LayoutInflater _inflater = null;
  private Context mContext;
  private int mType;
  private OnItemClickListener mOnItemClickListener;
  /**
   * -1 matches no row, so every row starts with the default background.
   */
  private int mPosition=-1;

  public CommonDialogAdapter(Context context,int type, List<CommonDialogEntity> listEntities){
    _listEntities = listEntities;
    _inflater = LayoutInflater.from(context);
    mType=type;
    mContext=context;
  }

  /**
   * Only swaps the list reference and makes no notify call, so rows already on screen keep their
   * content until RecyclerView binds them again.
   */
  public void updatalist(List<CommonDialogEntity> listEntities){
    this._listEntities=listEntities;
  }

  @Override
  public int getItemCount()  {
      // A null list counts as empty, so no rows are shown.
      return (null == _listEntities)?0:_listEntities.size();
  }

  /*
   * 功能：获取每行数据
   */
  private CommonDialogEntity getItem(int position) {
    return _listEntities.get(position);
  }


  @Override
  public void onBindViewHolder(final CommonDialogAdapter.MyViewHolder holder, final int position) {
    final CommonDialogEntity entity = getItem(position);
    holder.tv_value.setText(""+entity.getValue());
    holder.tv_name.setText(entity.getName());
    // mType is fixed in the constructor, so every row of an adapter built with type 2 hides its
    // value.
    if (mType==2){
      holder.tv_value.setVisibility(View.GONE);
    }
    holder.layout_dialog_content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position passed on is the one captured at bind time. The listener is called without
        // a null check, so it must be set before any row is clicked.
        mOnItemClickListener.onClick(position);
      }
    });

    // Both branches set a background because a recycled holder may still show the one from its
    // previous row.
    if (mPosition==position){
      holder.layout_dialog_content.setBackgroundResource(R.drawable.comment_dialog_btn_select);
    }else{
      holder.layout_dialog_content.setBackgroundResource(R.drawable.comment_dialog_btn_default);
    }

  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = _inflater.inflate(R.layout.adapter_dialog_common, parent, false);
    MyViewHolder viewHolder = new MyViewHolder(view);
    return viewHolder;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_value)             TextView tv_value;
    @BindView(R.id.tv_name)              TextView tv_name;
    @BindView(R.id.layout_dialog_content)   RelativeLayout layout_dialog_content;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


  public void setOnItemClickListener(OnItemClickListener listener){
    this.mOnItemClickListener= listener;
  }

  public interface OnItemClickListener{
    void onClick(int position);
  }

  private void setPosition(int position) {
    this.mPosition=position;
  }
}
