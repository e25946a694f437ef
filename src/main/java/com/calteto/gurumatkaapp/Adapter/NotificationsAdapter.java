/*
 * Shows PaymentResponseData entries in the notification_data layout, one remark and one date per
 * row. Rows have no click handling, and set_list swaps the whole list and rebinds every row.
 */
package com.calteto.gurumatkaapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.R;
import com.calteto.gurumatkaapp.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private com.calteto.gurumatkaapp.api.api api;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onViewClick(int position, String str, int i);
    }

    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * Replaces the list reference and rebinds every row. The list must not be null, because
     * getItemCount calls size on it.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public NotificationsAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.notification_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final NotificationsAdapter.UserViewHolder holder, int position) {
        final PaymentResponseData data = userList.get(position);
        // Both texts are set on every bind, so a recycled row shows only this entry's remark and
        // date.
        holder.TextRemark.setText(data.getRemark());
        holder.TextDate.setText(data.getDate());

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up the remark and date views once for each inflated row.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark,TextDate;

        public UserViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);

        }
    }
}
