/*
 * Feeds a list view with image rows from a list of image lists, choosing between single images and
 * a grid. With exactly one inner list, every row shows one image from it in a CustomImageView.
 * With more, each row hands one whole inner list to a NineGridlayout. Both views come from one
 * inflated row layout, and the one not needed is hidden.
 */
package com.adapter.NineImagelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrolix.zhubao.R;

import java.util.List;

/**
 * Rows come from datalist.
 */
public class ImageAdapter extends BaseAdapter {

	private String TAG = "ImageAdapter";
	private Context context;
	/**
	 * The outer size picks the mode: size one means single-image rows, larger means one grid row
	 * per inner list.
	 */
	private List<List<ImageBean>> datalist;
	/**
	 * Reassigned on every getView call so that handlerOneImage acts on the row currently being
	 * bound.
	 */
	private CustomImageView ivOne;
	private NineGridlayout ivMore;

	public ImageAdapter(Context context, List<List<ImageBean>> datalist) {
		super();
		this.context = context;
		this.datalist = datalist;
	}

	@Override
	public int getCount() {
		// One inner list gives a row per image of it; more give a row per inner list.
		return datalist.size() == 1 ? datalist.get(0).size() : datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return datalist.get(0).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.imageone_and_two,
					null);
			ivOne = convertView.findViewById(R.id.ivOne);
			 ivMore = convertView.findViewById(R.id.ivMore) ;
			viewHolder.ivOne = ivOne;
			viewHolder.ivMore = ivMore;
			// The holder kept in the tag lets a recycled row skip inflation and view lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// Restoring the shared fields from the holder must happen before handlerOneImage runs,
			// or the image would load into another row's view.
			ivOne = viewHolder.ivOne;
			ivMore = viewHolder.ivMore;
		}
		if ((datalist.get(0).isEmpty() && datalist.size() == 0)) {
			viewHolder.ivMore.setVisibility(View.GONE);
			viewHolder.ivOne.setVisibility(View.GONE);
		} else if (datalist.size() == 1) {
			viewHolder.ivMore.setVisibility(View.GONE);
			viewHolder.ivOne.setVisibility(View.VISIBLE);
			// Each row shows the image of the first list at its position.
			handlerOneImage(datalist.get(0).get(position));
		} else {
			ivMore.setVisibility(View.VISIBLE);
			ivOne.setVisibility(View.GONE);
			// The row position indexes the outer list.
			ivMore.setImagesData(datalist.get(position));
		}
		return convertView;
	}

	private void handlerOneImage(ImageBean data) {

		ivOne.setClickable(true);
		ivOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivOne.setImageUrl(data.getUrl());
	}

	class ViewHolder {
		public NineGridlayout ivMore;
		public CustomImageView ivOne;

	}
}
