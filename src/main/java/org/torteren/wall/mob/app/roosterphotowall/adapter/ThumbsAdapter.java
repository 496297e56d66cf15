/*
 * Feeds the thumbnail grid from a copy of the normal or favorites wallpaper names. The copy is
 * taken at construction and, for favorites only, again each time the fragment resumes. Each cell
 * is sized from ThumbFragment's static width and loads its thumbnail through Picasso. A tap, or a
 * jump by id, records the selected holder, and showDetailActivity then opens PagerActivity with
 * that wallpaper's name and the list type.
 */
package org.torteren.wall.mob.app.roosterphotowall.adapter;

import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.KEY_ID;
import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.KEY_TYPE;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.activity.PagerActivity;
import org.torteren.wall.mob.app.roosterphotowall.activity.ThumbFragment;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyBounceInterpolator;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyTools;

public class ThumbsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private static final int MENU_ITEM_VIEW_TYPE=0;

    private AppCompatActivity myActivityContext;
    /**
     * The holder last tapped or found by id; showDetailActivity reads its wallpaper, so this must
     * be set before that call.
     */
    MenuItemViewHolder selectedViewHolder;
    /**
     * A copy, not the manager's list, so changes in the manager show here only after restartItems.
     */
    private ArrayList<Object> items;
    private WallpapersManager.Type type;
    /**
     * One Animation instance is shared by every cell.
     */
    Animation animBounce;
    private RecyclerView recyclerView;




    public ThumbsAdapter(AppCompatActivity activityCx,WallpapersManager.Type type,RecyclerView recyclerView,ViewGroup adContainer)
    {
        this.myActivityContext=activityCx;
        this.type=type;
        this.recyclerView=recyclerView;

        //animation
        animBounce = AnimationUtils.loadAnimation(myActivityContext, R.anim.bounce);
        animBounce.setInterpolator(new MyBounceInterpolator(0.20, 6));

        restartItems();

    }

    private void restartItems()
    {
        // A new list replaces the old one; a type other than Normal or Fav leaves it empty.
        items=new ArrayList<Object>();
        switch (type)
        {
            case Normal:
            {
                items.addAll(MyApplication.getInstance().wallpapersManager.normalWallpapers);
                break;
            }

            case Fav:
            {
                items.addAll(MyApplication.getInstance().wallpapersManager.favoriteWallpapers);
                break;
            }

        }
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View viewMenuItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thumb, parent, false);

        // Height is half the width, so a thumbsWidth of 510 gives a 510 x 255 cell.
        FrameLayout.LayoutParams params  = new FrameLayout.LayoutParams(
                ThumbFragment.thumbsWidth,
                (int)(0.5*ThumbFragment.thumbsWidth)
        );

        // setMargins takes pixels, so this is 10 px on each side whatever the screen density.
        int margin=10;
        params.setMargins(margin,margin,margin,margin);
        viewMenuItem.setLayoutParams(params);
        return new MenuItemViewHolder(viewMenuItem);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        //Bind the menu item
        int viewType = getItemViewType(position);
        switch (viewType)
        {
            case MENU_ITEM_VIEW_TYPE:
                // Cast the generic RecyclerView suppliedViewHolder to our custom subclass of menu item.
                MenuItemViewHolder menuItemViewHolder=(MenuItemViewHolder)holder;
                // items holds only the wallpaper name strings copied in restartItems, which this
                // cast relies on.
                String wallpaper=(String)items.get(position);
                String thumbPath= MyTools.getThumbUrl(wallpaper);
                Picasso.with(myActivityContext).
                        load(thumbPath).
                placeholder(R.drawable.ic_loadingimage).
                        into(menuItemViewHolder.imageView);
                // Kept on the holder so that a tap knows which wallpaper to open.
                menuItemViewHolder.wallpaper=wallpaper;
                break;

        }
    }

    public void jumpToWallpaperWithID(String id)
    {
        selectViewHolderWithIDAndJump(id);
    }

    private void selectViewHolderWithIDAndJump(String id)
    {
        int adapterPos = getAdapterPositionOfItemWithID(id);
        // An id not in the list makes the jump do nothing.
        if (adapterPos==-1)
        {
            return;
        }

        recyclerView.scrollToPosition(adapterPos);
        // This returns null when the row is not laid out yet; in that case one more lookup follows
        // after 100 ms, and if the row is still missing, no detail screen opens.
        RecyclerView.ViewHolder suppliedViewHolder = recyclerView.findViewHolderForAdapterPosition(adapterPos);
        if (suppliedViewHolder==null)
        {

            try {
                Thread.sleep(100);
                suppliedViewHolder=recyclerView.findViewHolderForAdapterPosition(adapterPos);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        if (suppliedViewHolder!=null && suppliedViewHolder instanceof MenuItemViewHolder)
        {
            selectedViewHolder=(MenuItemViewHolder)suppliedViewHolder;
            showDetailActivity();
        }
    }


    private int getAdapterPositionOfItemWithID(String itemID)
    {
        // A linear scan using String equality; with duplicate names, the first position wins.
        for (int adapterPositionIndex=0;adapterPositionIndex<items.size();adapterPositionIndex++)
        {
            Object wpi=items.get(adapterPositionIndex);
            // A wallpaper's id is its name, the string that KEY_ID carries to the pager.
            if (wpi.equals(itemID))
            {
                return adapterPositionIndex;
            }
        }
        return -1;
    }


    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public ImageView imageView;
        public String wallpaper;

        MenuItemViewHolder(View view)
        {
            super(view);
            imageView=view.findViewById(R.id.imageview);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // The holder must be recorded before showDetailActivity, which reads its wallpaper.
            selectedViewHolder=MenuItemViewHolder.this;
            showDetailActivity();

            view.setAnimation(animBounce);
        }
    }


    public void showDetailActivity()
    {
        Intent intent = new Intent(myActivityContext, PagerActivity.class);
        intent.putExtra(KEY_ID, selectedViewHolder.wallpaper);
        // The enum type travels as a Serializable extra, so the pager opens the same list the grid
        // shows.
        intent.putExtra(KEY_TYPE, type);
        myActivityContext.startActivity(intent);
        // Replaces the default transition for the activity that was just started.
        myActivityContext.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row uses one view type, so onBindViewHolder always takes the thumbnail branch.
        return MENU_ITEM_VIEW_TYPE;
    }

    /**
     * Called from the fragment's onResume. Normal keeps the copy taken at construction, while Fav
     * copies the favorites again so that changes made while away appear on return.
     */
    public void fragment_onResume_called()
    {
        //Type.Normal never reloads
        if (type==WallpapersManager.Type.Fav)
        {
            // The list is replaced, so the visible rows are redrawn from it.
            restartItems();
            notifyDataSetChanged();
        }

    }
}
