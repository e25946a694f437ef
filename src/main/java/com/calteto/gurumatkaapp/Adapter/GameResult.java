/*
 * Shows a list of DashboardGameResult rows in the chart_new layout, with one date and one digit
 * string per row. The ins string given to the constructor is kept on the adapter. set_list swaps
 * the whole list and rebinds every row. Rows have no click handling here.
 */
package com.calteto.gurumatkaapp.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.R;
import com.calteto.gurumatkaapp.model.DashboardGameResult;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGameResult> userList;
    private com.calteto.gurumatkaapp.api.api api;
    private OnItemClickListener mListener;

    String ins;

    public interface OnItemClickListener {
        void onViewClick(int position, String str, int i);
    }

    public GameResult(Context mCtx, List<DashboardGameResult> userList, String ins) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.ins = ins;
    }

    /**
     * Replaces the list reference and rebinds every row. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void set_list(List<DashboardGameResult> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public GameResult.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.chart_new, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final GameResult.UserViewHolder holder, int position) {
        final DashboardGameResult data = userList.get(position);

        // The date is set on every bind, so a recycled row never keeps an older date.
        holder.TextDate.setText(data.getDate());

        // The digits are filled only when the second part is present, e.g. "12" + "34" gives
        // "1234". Otherwise the view is cleared.
        if(!TextUtils.isEmpty(data.getTwo())) {
            holder.TextDigit.setText(data.getOne()+data.getTwo());
        } else {
            holder.TextDigit.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Holds the date and digit views, each looked up once when its layout is inflated.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextDate,TextDigit;
        ImageView ImageViews;
        public UserViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);
            TextDate = itemView.findViewById(R.id.date);
            TextDigit = itemView.findViewById(R.id.digit);

        }
    }
}
