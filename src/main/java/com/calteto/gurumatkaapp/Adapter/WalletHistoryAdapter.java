/*
 * Lists wallet entries from PaymentResponseData in the wallet_data layout. Each row's background
 * tint comes from its mode, and its remark, amount, date and time are shown as text. A date of "1"
 * switches the row to a winner look with an icon and no date line. set_list swaps the whole list
 * and rebinds every row.
 */
package com.calteto.gurumatkaapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.R;
import com.calteto.gurumatkaapp.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private com.calteto.gurumatkaapp.api.api api;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onViewClick(int position, String str, int i);
    }

    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * Replaces the list reference and rebinds every row. The list must not be null, since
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
    public WalletHistoryAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final WalletHistoryAdapter.UserViewHolder holder, int position) {
        final PaymentResponseData data = userList.get(position);
        // Only "withdraw" and "deposit" set a tint. Any other or empty mode shows no background.
        holder.div.setBackground(null);
        // The background is cleared first because rows are recycled. Without that step, a row with
        // another mode would keep the previous row's tint.
        if(!TextUtils.isEmpty(data.getMode())) {

            // The match is exact and case sensitive, so "Withdraw" gets no tint. A mode cannot
            // equal both strings, so at most one tint is applied.
            if(data.getMode().equals("withdraw")){
                holder.div.setBackgroundColor(Color.parseColor("#23F33B3B"));
            }
            if(data.getMode().equals("deposit")){
                holder.div.setBackgroundColor(Color.parseColor("#224CAF50"));
            }
        }
        // Every "Crossing" in the remark is shown as "Jodi", and the rest of the text is
        // unchanged.
        holder.TextRemark.setText(data.getRemark().replace("Crossing","Jodi"));
        // The amount is shown after a rupee sign and a space, exactly as the getter returns it.
        holder.TextAmount.setText("₹ "+data.getAmount());

        // A date of "1" marks a winner row: it gets the winner icon and its date line is hidden.
        // Any other row has no icon and shows its date line. The text is still set below.
        if(data.getDate().equals("1")){
            holder.TextRemark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.winner_new, 0, 0, 0);
            holder.TextDate.setVisibility(View.GONE);
        } else {
            holder.TextRemark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.TextDate.setVisibility(View.VISIBLE);
        }

        // Date and time are joined by two spaces. The text is set even on a winner row, where the
        // view stays hidden.
        holder.TextDate.setText(data.getDate()+"  "+data.getTime());

    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Holds the remark, date, amount and background container, each looked up once for each
     * inflated row.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark,TextDate,TextAmount;
        RelativeLayout div;

        public UserViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);
            div = itemView.findViewById(R.id.div);

        }
    }
}
