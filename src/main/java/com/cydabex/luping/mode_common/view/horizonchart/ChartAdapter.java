/*
 * Adapts a list of FeedBackNumBean entries into ListView rows. Each row shows a name with a head
 * count, a percent label and a HorzinonlChartView bar set from the same percent. Rows are inflated
 * once from lv_item and then reused, with their child views cached in a CityViewHolder stored in
 * the row's tag.
 */
package com.cydabex.luping.mode_common.view.horizonchart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydabex.luping.R;

import java.util.List;

public class ChartAdapter extends BaseAdapter {
    private Context mContext;
    private List<FeedBackNumBean> mCities ;
    private LayoutInflater inflater;
    public ChartAdapter(Context context, List<FeedBackNumBean> cities) {

        mContext = context;

        mCities = cities;

        inflater = LayoutInflater.from(context);

    }



    @Override
    public int getCount() {

        // A null list yields zero rows, so getView is never asked for a position.
        return mCities == null ? 0 : mCities.size();

    }



    @Override
    public FeedBackNumBean getItem(int position) {

        // Returns null only when there is no list; with a list, an out-of-range position throws
        // from List.get.
        return mCities == null ? null : mCities.get(position);

    }



    @Override
    public long getItemId(int position) {

        return position;

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityViewHolder holder = null;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // children are looked up once and saved in the tag; recycled rows skip both steps.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.lv_item, parent, false);

            holder = new CityViewHolder();

            holder.number = (TextView) convertView.findViewById(R.id.tv_number);

            holder.name = (TextView) convertView.findViewById(R.id.tv_name);

            holder.en = (HorzinonlChartView) convertView.findViewById(R.id.hor);

            convertView.setTag(holder);

        } else {

            holder = (CityViewHolder) convertView.getTag();

        }

        FeedBackNumBean city = mCities.get(position);
        holder.name.setText(city.getName() + "(" + city.getNumber() + "人)");
        // The int cast drops any fraction the percent has before it reaches the bar, while the
        // label below prints the value unchanged.
        holder.en.setNumber((int)city.getPercent());
        holder.number.setText(city.getPercent() + "%");

        return convertView;
    }



    public static class CityViewHolder {

        HorzinonlChartView en;

        TextView number;

        TextView name;

    }
}
