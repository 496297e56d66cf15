/*
 * Shows one wallpaper list, normal or favorites, as a grid of thumbnails. Call setType before
 * onCreateView, because the list type goes into the adapter when it is built. onCreateView picks a
 * column count from the device class and orientation and derives a thumbnail width. It stores both
 * in static fields that ThumbsAdapter reads when it sizes each cell, then builds the adapter with
 * the RecyclerView and the ad container. onResume passes the call on to the adapter so it can
 * reload its list.
 */
package org.torteren.wall.mob.app.roosterphotowall.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.adapter.ThumbsAdapter;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyTools;

public class ThumbFragment extends Fragment
{
    public ThumbsAdapter thumbsAdapter;
    /**
     * Static, so it is shared by every instance: the fragment that last built its layout sets the
     * cell width that every ThumbsAdapter uses.
     */
    public static int thumbsWidth;
    public static int numberOfColumns;
    public WallpapersManager.Type type=WallpapersManager.Type.Normal;//Default value
    private View rootView=null;

    public void setType(WallpapersManager.Type type)
    {
        this.type = type;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
    {
        if ((rootView!=null) && ((thumbsAdapter==null) || (thumbsAdapter.getItemCount()>0)))
        {
            // Reuse the already inflated layout unless the adapter has no items.
            return rootView;
        }


        // Reached on first creation, or when the earlier adapter had no items, so a fresh
        // RecyclerView and a fresh adapter replace any earlier ones.
        rootView = inflater.inflate(R.layout.fragment_thumb, container, false);

		mRecyclerView =  rootView.findViewById(R.id.recycler_view);
		mRecyclerView.setHasFixedSize(true);

        //using a basic grid layout manager
        calculate_NumberOfColumns_and_ThumbsWidth();
        // The span count comes from the numberOfColumns just computed, and the lookup gives every
        // position a span of 1, so each thumbnail fills exactly one column.
        final GridLayoutManager gridLinearLayoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
        gridLinearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLinearLayoutManager);


        // specify an thumbsAdapter
        thumbsAdapter = new ThumbsAdapter((AppCompatActivity) getActivity(),type,mRecyclerView,rootView.findViewById(R.id.adContainer));

        mRecyclerView.setAdapter(thumbsAdapter);


        // Only the Normal list resets the title; a favorites grid leaves the activity's current
        // title in place.
        if (type==WallpapersManager.Type.Normal)
        {
            getActivity().setTitle(MyApplication.getInstance().getString(R.string.app_name));
        }

        return rootView;
	}

    /**
     * Phones get 1 column in portrait and 2 in landscape, tablets 2 and 4. The screen width is
     * read from the application's display metrics at call time, so it follows the current
     * orientation.
     */
    private void calculate_NumberOfColumns_and_ThumbsWidth()
    {

        DisplayMetrics displayMetrics = MyApplication.getInstance().getResources().getDisplayMetrics();


        float widthPixels  = displayMetrics.widthPixels;

        boolean isTablet=MyTools.isTablet(MyApplication.getInstance());
        boolean isPortrait=MyTools.isPortrait(MyApplication.getInstance());

        if (isPortrait)
        {
            if (isTablet)
            {
                numberOfColumns=2;
            }
            else
            {
                numberOfColumns=1;
            }

        }
        else
        {
            if (isTablet)
            {
                numberOfColumns=4;
            }
            else
            {
                numberOfColumns=2;
            }

        }


        // getDimension already returns pixels; e.g. 1080 px wide, 2 columns, a 10 dp dimen at
        // density 3 gives 540 - 30 = 510.
        int padding=(int)getActivity().getResources().getDimension(R.dimen.top_layout_margin);
        thumbsWidth=(int)(widthPixels/numberOfColumns)-padding;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The adapter is null until onCreateView has run once.
        if (thumbsAdapter!=null){
            thumbsAdapter.fragment_onResume_called();
        }


    }

    private RecyclerView mRecyclerView;

}
