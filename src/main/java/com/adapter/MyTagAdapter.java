/*
 * Supplies the tag views of a TagFlowLayout for a category list, drawing each tag as checked or
 * unchecked from its bean.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rendador.fenlei_bean;
import com.dorrolix.zhubao.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

//自定义适配器
 public class  MyTagAdapter extends TagAdapter {

        private Context context;
        private List<fenlei_bean.DataBean> listbeans;
        private TagFlowLayout flowLayout;

        /**
         * The same list goes to TagAdapter and to listbeans, so getView reads the beans the layout
         * counts. Changing isStateChecked on a bean shows once the tags are rebuilt.
         */
        public MyTagAdapter(TagFlowLayout myflowLayout, Context mycontext, List<fenlei_bean.DataBean> mylistbeans) {
            super(mylistbeans);
            this.listbeans=mylistbeans;
            this.flowLayout=myflowLayout;
            this.context=mycontext;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // The TextView is inflated against the stored flowLayout with attachToRoot false, so
            // it gets that parent's layout params but is added by the layout itself.
            TextView viewv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_koubeitv, flowLayout, false);
                          //给这个流式布局里面的textView自定义背景颜色等等

            if(listbeans.get(position).isStateChecked()){
                viewv.setBackgroundResource(R.drawable.shape_small_greenbtn);
                viewv.setTextColor(Color.parseColor("#FFFFFF"));
            }else{
                viewv.setBackgroundResource(R.drawable.shape_f8);
                viewv.setTextColor(Color.parseColor("#999999"));
            }
            // For example, pname Ring and number 12 show as Ring(12).
            viewv.setText(listbeans.get(position).getPname()+"("+listbeans.get(position).getNumber()+")");//名称后括号内显示数量
            return viewv;
        }
    }
