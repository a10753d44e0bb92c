package com.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

public class MyAlterDialog extends Dialog {
    private String itmeId ;
    /**
     * Only this constructor stores the item id and the listener. It builds the content through the
     * constructor below.
     */
    public MyAlterDialog(Context context,OnAlterDialogClickListener listener,String itmeId) {
        this(context, true, null);
        this.itmeId=itmeId;
        SetOnAlterDialogClickListener(listener);
    }

    public MyAlterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyAlterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        View view=View.inflate(context, R.layout.my_dialog,null);
        // The inflated view is the dialog's content, with its two buttons wired; nothing in this
        // constructor shows it.
        setContentView(view);
        TextView dimims=view.findViewById(R.id.tv_quxiao);
        TextView delete=view.findViewById(R.id.tv_delete);
        dimims.setOnClickListener(new View.OnClickListener() {
            // The listener field is read when the click happens, not when the handler is made. So
            // a listener set later through SetOnAlterDialogClickListener is the one that gets
            // called.
            @Override
            public void onClick(View v) {
                listener.OnDimimsClick();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.OnDeleteClick();
            }
        });
    }

    private OnAlterDialogClickListener listener;

    public void SetOnAlterDialogClickListener(OnAlterDialogClickListener listener) {
        this.listener = listener;
    }


    public interface OnAlterDialogClickListener {
        /*取消*/
        public void OnDimimsClick();
        /*删除*/
        public void OnDeleteClick();

    }
}
