// Stand-in for the support library's DefaultItemAnimator: views of inserted items fade in.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    void animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(120L);
    }
}
