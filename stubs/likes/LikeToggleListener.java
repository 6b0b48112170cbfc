// Stand-in for the LikeButton library's like listener (com.like.OnLikeListener), under the name the
// app's code gives it: told after a click has liked or unliked the button.
package likes;

import com.like.LikeButton;

public interface LikeToggleListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
