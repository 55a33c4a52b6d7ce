/*
 * Binds one ranked user per row on a single best-users page: the avatar, the username, the coin
 * bonus for that rank and one activity count. The type string given to the constructor picks which
 * count each row shows. The bonus list is read in parallel with the user list by position.
 */
package com.gallatro.rocket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.rocket.models.Account;
import com.gallatro.rocket.models.Bonus;
import com.androidyar.rocket.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class BestUserAdapter extends RecyclerView.Adapter<BestUserAdapter.ViewHolder> {

    /**
     * Bonus entries are matched to users by index, so this list must hold at least as many items
     * as users, or binding a row throws IndexOutOfBoundsException.
     */
    private List<Bonus> bonus;
    private final List<Account> users;
    /**
     * The values "follow" and "like" select their own counts; any other value falls through to the
     * comment count.
     */
    private final String type;

    public BestUserAdapter(List<Account> users, List<Bonus> bonus, String type) {
        this.users = users;
        this.bonus = bonus;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Account user = users.get(position);
        // Glide shows the empty_user drawable while the profile picture loads into the image view.
        Glide.with(holder.username_tv.getContext())
                .load(user.getProfile_pic_url())
                .placeholder(R.drawable.empty_user)
                .into(holder.profile_iv);
        holder.username_tv.setText(user.getUsername());
        // A bonus of 50 coins reads as "50 " followed by the gift_coin string.
        holder.gift_tv.setText(bonus.get(position).getCoin() + " " + holder.follow_count_tv.getContext().getText(R.string.gift_coin));
        // A page built with "like" shows getLike_count() followed by the like string, so 12 likes
        // reads as "12 " plus that text.
        if (type.equals("follow")) {
            holder.follow_count_tv.setText(user.getFollow_count() + " " + holder.follow_count_tv.getContext().getText(R.string.today_follow_));
        } else if (type.equals("like")) {
            holder.follow_count_tv.setText(user.getLike_count() + " " + holder.follow_count_tv.getContext().getText(R.string.like));
        } else {
            holder.follow_count_tv.setText(user.getComment_count() + " " + holder.follow_count_tv.getContext().getText(R.string.comment));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.best_user_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView username_tv, follow_count_tv, gift_tv;
        public AppCompatImageView profile_iv;

        public ViewHolder(View itemView) {
            super(itemView);

            username_tv = itemView.findViewById(R.id.username_tv);
            follow_count_tv = itemView.findViewById(R.id.follow_count_tv);
            gift_tv = itemView.findViewById(R.id.gift_tv);
            profile_iv = itemView.findViewById(R.id.profile_iv);
        }
    }
}
