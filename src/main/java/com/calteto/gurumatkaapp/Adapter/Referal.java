/*
 * Binds DashboardGame rows to the referal layout, showing each game's name, open and close times,
 * two results, a chart button, and either play or pause. During binding, the device's hour and
 * minute are compared with the row's open and close times, all parsed as "HH:mm" onto one base
 * day, to choose which label shows. A play click tests the window again, calls uiRefersh on the
 * listener if one is set, then starts GameFinal with the row's details. set_list swaps the list
 * and rebinds every row.
 */
package com.calteto.gurumatkaapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.Chart;
import com.calteto.gurumatkaapp.GameFinal;
import com.calteto.gurumatkaapp.R;
import com.calteto.gurumatkaapp.model.DashboardGame;

import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGame> userList;
    /**
     * Overwritten by every bind, so it holds the time from the most recently bound row, not one
     * for each row.
     */
    Date currentTime;


    private com.calteto.gurumatkaapp.api.api api;
    /**
     * The play handler reads this field when clicked, so setting it after rows exist still takes
     * effect.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onViewClick(int position, String str, int i);
        void uiRefersh();
    }

    public Referal(Context mCtx, List<DashboardGame> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * Swaps the list reference and rebinds every row. A null list would make getItemCount fail on
     * size.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public Referal.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(final Referal.UserViewHolder holder, int position) {
        final DashboardGame data = userList.get(position);
        holder.TextName.setText(data.getGame_name());
        holder.TextTime1.setText("Open: "+data.getTime1());
        holder.TextTime2.setText("Close: "+data.getTime2());

        // An empty or null result clears the view, so a recycled row keeps no other game's result.
        if(!TextUtils.isEmpty(data.getResult())){
            holder.result1.setText(data.getResult());
        } else {
            holder.result1.setText("");
        }

        if(!TextUtils.isEmpty(data.getResult2())){
            holder.result2.setText(data.getResult2());
        } else {
            holder.result2.setText("");
        }

        holder.ImageViewChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, Chart.class);
                intent.putExtra("ins","1");
                // The cast picks the Serializable overload of putExtra.
                intent.putExtra("list",(Serializable)data.getChart());
                intent.putExtra("gamename",data.getGame_name());
                // Needed because Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity
                // from a Context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });

        //Time Slot

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // The default SimpleDateFormat is lenient. Every "HH:mm" time lands on one fixed base day,
        // and "24:00" rolls over to the next day's 00:00, later than any time on that day.
        Date windowClose,windowOpen;

        try {
            windowClose = sdf.parse(data.getClose_time());
            windowOpen = sdf.parse(data.getOpen_time());
            Calendar calendar = Calendar.getInstance();
            String currentDateTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            // Hour and minute are unpadded, so 09:05 becomes "9:5". Parsing ignores the pattern
            // width here and reads 09:05.
            currentTime = sdf.parse(currentDateTime);

            // An open time later than the close time means a window past midnight. Example: open
            // 21:00, close 01:00. At 22:30 the window is 21:00 to 24:00. At 00:30, which is before
            // 01:00, it is 00:00 to 01:00.
            if(windowOpen.after(windowClose))
            {
                windowClose = sdf.parse("24:00");
                if(currentTime.before(sdf.parse(data.getClose_time())))
                {
                    windowOpen = sdf.parse("00:00");
                    windowClose = sdf.parse(data.getClose_time());
                }
            }

            // The ends are strict. For open 10:00 and close 12:00, 10:00 and 12:00 show pause,
            // while 10:01 and 11:59 show play.
            if(currentTime.after(windowOpen) && currentTime.before(windowClose))
            {
                // This row's own window, checked again at the time of a click.
                final Date rowOpen = windowOpen, rowClose = windowClose;
                holder.TextViewPause.setVisibility(View.GONE);
                holder.TextViewPlay.setVisibility(View.VISIBLE);

                // Replaced on each bind that shows play. Binds that show pause hide play, so an
                // older row's listener is not clickable.
                holder.TextViewPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The time of the click, on the same base day as the window. A window
                        // drawn before midnight that crosses it stays open until the close time.
                        Calendar clickTime = Calendar.getInstance();
                        // This overload returns null rather than throwing ParseException, so
                        // onClick needs no try block.
                        Date clickDate = sdf.parse(clickTime.get(Calendar.HOUR_OF_DAY) + ":" + clickTime.get(Calendar.MINUTE), new ParsePosition(0));
                        Date closeDate = sdf.parse(data.getClose_time(), new ParsePosition(0));
                        // Example: open 21:00 and close 01:00, bound at 22:30, give rowOpen 21:00
                        // and rowClose 24:00. A click at 00:40 passes the second test, because
                        // 24:00 is after 01:00 and 00:40 is before it. A click at 01:05 shows Time
                        // Up. Without a midnight crossing, rowClose equals closeDate, so the
                        // second test is false.
                        if(clickDate.after(rowOpen) && clickDate.before(rowClose) || rowClose.after(closeDate) && clickDate.before(closeDate))
                        {
                            if(mListener !=null)
                            {
                                // Called before GameFinal starts. Without a listener, the game
                                // still opens.
                                mListener.uiRefersh();
                            }
                            Intent intent = new Intent(mCtx, GameFinal.class);
                            // All extras are Strings, including the fixed "game" and "disabled"
                            // values.
                            intent.putExtra("game","1");
                            intent.putExtra("gamename",data.getGame_name());
                            intent.putExtra("gamenamehindi",data.getGame_name_hindi());
                            intent.putExtra("opentime",data.getOpen_time());
                            intent.putExtra("closetime",data.getClose_time());
                            intent.putExtra("maxtime",data.getMax_time());
                            intent.putExtra("disabled","enable");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            mCtx.startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(mCtx, "Time Up !", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else
            {
                // Now is outside the window or exactly on one of its ends.
                holder.TextViewPause.setVisibility(View.VISIBLE);
                holder.TextViewPlay.setVisibility(View.GONE);
            }



        } catch (ParseException e) {
            // After a parse failure only the stack trace is printed. Play and pause keep the
            // visibility the recycled view already had.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Finds each row view once when the layout is inflated. The name comes from gamename1.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName,TextTime1,TextTime2,result1,result2,TextViewPlay,TextViewPause;
        ImageView ImageViewChart;

        public UserViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);

            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextViewPlay = itemView.findViewById(R.id.play);
            TextViewPause = itemView.findViewById(R.id.pause);
            result1 = itemView.findViewById(R.id.result1);
            result2 = itemView.findViewById(R.id.result2);
            ImageViewChart = itemView.findViewById(R.id.chart);


        }
    }
}
