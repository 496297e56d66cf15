/*
 * Supplies zoomable full-screen pages to a ViewPager over the normal or favorites wallpaper list.
 * The list field refers to the manager's own list object, so getCount follows changes to that list
 * directly. Each page loads the thumbnail first and then the full image into the same PhotoView.
 * When the pager moves to a new primary page, the adapter records that page's view and position
 * and applies the stored scale type. It also sets a tap handler that calls back into the hosting
 * PagerActivity and posts a notification. For favorites, every page reports POSITION_NONE, so a
 * data change rebuilds all pages.
 */
package org.torteren.wall.mob.app.roosterphotowall.adapter;

import static org.torteren.wall.mob.app.roosterphotowall.MyConstants.Notification_PagerAdapterPrimaryItemChanged;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.torteren.wall.mob.app.roosterphotowall.MyApplication;
import org.torteren.wall.mob.app.roosterphotowall.R;
import org.torteren.wall.mob.app.roosterphotowall.activity.PagerActivity;
import org.torteren.wall.mob.app.roosterphotowall.model.WallpapersManager;
import org.torteren.wall.mob.app.roosterphotowall.utils.MyTools;
import org.torteren.wall.mob.app.roosterphotowall.utils.NotificationCenter;

public class MyZoomablePagerAdapter extends PagerAdapter 
{
	
	protected final Context mContext;
	private LayoutInflater mInflater;
	WallpapersManager.Type type=WallpapersManager.Type.Normal;
	/**
	 * -1 means no primary page has been set yet; getCurrentWallpaper and setScaleType need
	 * setPrimaryItem to have run first.
	 */
	protected int mCurrentPosition = -1;
	public PhotoView mCurrentPhotoView;
	ArrayList<String> allItems;
	/**
	 * Kept here so that every later primary page gets the same scale type, not only the current
	 * one.
	 */
	private ImageView.ScaleType scaleType=ImageView.ScaleType.FIT_CENTER;
	
	public MyZoomablePagerAdapter(Context context,WallpapersManager.Type type) 
	{
		mContext = context;
		this.type=type;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		switch (type)
		{
			case Normal:
            {
                allItems=MyApplication.getInstance().wallpapersManager.normalWallpapers;
                break;
            }
        
			
			case Fav:
            {
                allItems=MyApplication.getInstance().wallpapersManager.favoriteWallpapers;
                break;
            }
			
			default:{break;}		
		}
	}

	@Override
	public int getCount() 
	{
		return allItems.size();
	}
	
	public String getWallpaper(int position)
	{
		return allItems.get(position);
	}
	
	public String getCurrentWallpaper()
	{
		return allItems.get(mCurrentPosition);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{	
		// Inflated without attaching, because the view is added to the container explicitly below.
		View rootView = mInflater.inflate(R.layout.item_pager_image, container, false);
		final PhotoView imageView=rootView.findViewById(R.id.pagerImage);
		final ProgressBar spinner=rootView.findViewById(R.id.loading);
		
		String wallpaper=getWallpaper(position);
		final String imageURL=MyTools.getThumbUrl(wallpaper);
		final String fullUrl=MyTools.getFullUrl(wallpaper);
		
		//We first load thumb picture, 
		//then we load full picture
		spinner.setVisibility(View.VISIBLE);
		// The thumbnail goes in first; on success the full URL is loaded into the same view, so the
		// page ends on the full image, and the spinner hides on either outcome of the last load.
		Picasso.with(mContext).load(imageURL)
		.placeholder(R.drawable.ic_loadingimage)
		.error(R.drawable.ic_errorimage)
		.into(imageView,new Callback()
		{
			@Override
			public void onSuccess()
			{
				//Load full picture
				Picasso.with(mContext).load(fullUrl)
				.noPlaceholder()
				.into(imageView,new Callback()
				{

					@Override
					public void onError()
					{
						spinner.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onSuccess()
					{
						spinner.setVisibility(View.INVISIBLE);
					}

				});	
			}

			@Override
			public void onError() 
			{
				spinner.setVisibility(View.INVISIBLE);
			}
		});
		
		// The root view itself serves as the page key, which isViewFromObject and destroyItem rely
		// on.
		container.addView(rootView, 0);
		return rootView;
	}
	
	 @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) 
     {
		
		// A null object means there is no page to make primary, so the recorded page and position
		// stay unchanged.
		if (object==null)
		{
			return;
		}
		
        super.setPrimaryItem(container, position, object);
        
        // Repeated calls for the same page return here, so the scale type, tap listener and
        // notification are applied once per page change. A new page at the same position, as
        // after a favorite is removed, is a change.
        if(mCurrentPosition == position && mCurrentPhotoView.getParent() == object)
		{
			return;
		}
		  
		// The cast to FrameLayout depends on the item layout's root being a FrameLayout, since the
		// object passed in is the root view returned by instantiateItem.
		mCurrentPhotoView = ((FrameLayout) object).findViewById(R.id.pagerImage);
		mCurrentPhotoView.setScaleType(scaleType);
		mCurrentPosition=position;
		NotificationCenter.defaultCenter().postNotification(Notification_PagerAdapterPrimaryItemChanged);
		
		mCurrentPhotoView.setOnPhotoTapListener(new OnPhotoTapListener()
		{
			@Override
			public void onPhotoTap(ImageView view, float x, float y) 
			{
				 // The context must be a PagerActivity. While a slideshow timer is running, a tap
				 // only stops it; otherwise the tap shows or hides the bars.
				 PagerActivity pagerActivityContext=(PagerActivity)mContext;
				 if (pagerActivityContext.playTimer!=null)
				 {
					 pagerActivityContext.cancelPlayTimer();  
				 }
				 else
				 {
					 pagerActivityContext.toggleBarsVisibility();
				 }
			}
		});
		
	 }
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

	public int getCurrentPosition()
	{
		return mCurrentPosition;
	}

	//This important method implements the fav reload data 
	@Override
	public int getItemPosition(Object object)
    {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a favorite
        // removed from the list disappears. Normal falls back to the default POSITION_UNCHANGED
        // and keeps its pages.
        if (type==WallpapersManager.Type.Fav)
        {
            return POSITION_NONE;
        }
         else
         {
            return super.getItemPosition(object);
         
         }
    }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view that was added in instantiateItem.
		container.removeView((View) object);
	}

	public ImageView.ScaleType getScaleType()
	{
		return scaleType;
	}
	
	public void setScaleType(ImageView.ScaleType scaleType) 
	{
		// Stored for pages that become primary later and applied to the current page at once.
		this.scaleType = scaleType;
		mCurrentPhotoView.setScaleType(scaleType);
	}
}
