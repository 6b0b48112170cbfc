// Stand-in for the LikeButton library's toggle view (com.like.LikeButton): a star that a click turns
// on or off, then tells the listener. D is its liked state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import likes.LikeToggleListener;

public final class LikeButton extends ImageView {
    public boolean D;
    private LikeToggleListener likeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
        // Toggles with no animation; the real button animates the icon when liked.
        setOnClickListener(v -> {
            D = !D;
            showState();
            if (likeListener != null) {
                if (D) {
                    likeListener.onLiked(this);
                } else {
                    likeListener.onUnliked(this);
                }
            }
        });
    }

    public boolean isLiked() {
        return D;
    }

    public void setLiked(boolean liked) {
        D = liked;
        showState();
    }

    public void setOnLikeListener(LikeToggleListener likeListener) {
        this.likeListener = likeListener;
    }

    private void showState() {
        setImageResource(D ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
