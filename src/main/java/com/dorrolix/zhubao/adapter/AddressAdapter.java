/*
 * Shows a list of address entries in a RecyclerView, one row per AddressBean in the list given at
 * construction, and reports taps to a single callback. onCreateViewHolder inflates the row layout,
 * MyViewHolder looks up its views once, and onBindViewHolder fills them from the bean at that
 * index. Taps on the updataAddress image and on the row layout both go to the same callback with
 * the row position, so the receiver tells them apart by the View argument. The list is read
 * directly, so changes to it show only after the caller notifies the adapter.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.AddressBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {
    private Context context;
    /**
     * Kept by reference; getItemCount and binding read this same list on every call.
     */
    private List<AddressBean> addressList;
    private OnItemClickCallBack onItemClickCallBack;
    public AddressAdapter(Context context, List<AddressBean> addressList) {
        this.context = context;
        this.addressList = addressList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AddressAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.address_adapter,  viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
       final AddressBean addressBean = addressList.get(position);
       myViewHolder.userName.setText(addressBean.getUserName());
       myViewHolder.userPhone.setText(addressBean.getUserPhone());
       myViewHolder.userDetailAddress.setText(addressBean.getDetailAddress());
       myViewHolder.userAddress.setText(addressBean.getUserAddress());
       // Only the exact string "1" marks the default address; null, "0" or any other value hides
       // the label, and the else branch is needed because a recycled row may still show it from an
       // earlier item.
       if("1".equals(addressBean.getIsDefault())){
           myViewHolder.isDefault.setVisibility(View.VISIBLE);
       }else{
           myViewHolder.isDefault.setVisibility(View.GONE);
       }
       // The callback is invoked without a null check, so setOnItemClickCallBack must be called
       // before the user can tap; the position passed is the one captured at bind time.
       myViewHolder.updataAddress.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onItemClickCallBack.onItemClick(view,position);
           }
       });
       myViewHolder.addressrl.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onItemClickCallBack.onItemClick(view,position);
           }
       });
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout addressrl;
        private TextView userAddress, userName, userPhone, userDetailAddress, userLocation, isDefault;
        private ImageView updataAddress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            userAddress = itemView.findViewById(R.id.user_address);
            userName = itemView.findViewById(R.id.user_name);
            userPhone = itemView.findViewById(R.id.user_phone);
            userDetailAddress = itemView.findViewById(R.id.user_detail_address);
            updataAddress = itemView.findViewById(R.id.updata_address);
            isDefault = itemView.findViewById(R.id.is_default);
            addressrl = itemView.findViewById(R.id.address_view_rl);
        }
    }
}
