/*
 * Shows an address picker and returns the chosen province, city, country and street entries to the
 * activity that launched it. launch starts this screen for a result with REQUEST_CODE. The picker
 * callback packs the four entries into the result intent and closes the screen. The two close
 * views finish without setting a result.
 */
package com.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.linxz.addresspicker.interfaces.PickerResultCallBack;
import com.linxz.addresspicker.model.AddressListBean;
import com.view.AddressPickerView;
import com.dorrolix.zhubao.R;

public class AddressPickeSelectActivity extends myBaseActivity {
    /**
     * Callers compare this value with the request code in onActivityResult to recognise the
     * picker's reply.
     */
    public static int REQUEST_CODE = 1008;

    public static void launch(Activity activity){
        Intent intent = new Intent(activity,AddressPickeSelectActivity.class);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    private AddressPickerView pickerView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_adress);
        setStatusBar_chen_cm(1);
        pickerView = findViewById(R.id.pickerView);
        pickerView.setPickerResultCallBack(new PickerResultCallBack() {
            @Override
            public void onResult(AddressListBean provinceBean, AddressListBean cityBean, AddressListBean countryBean,AddressListBean shengviewBean) {
                Intent data = new Intent();
                data.putExtra("province",provinceBean);
                data.putExtra("city",cityBean);
                data.putExtra("country",countryBean);
                data.putExtra("street",shengviewBean);
                // setResult must come before finish, so the caller receives RESULT_OK together
                // with these extras.
                AddressPickeSelectActivity.this.setResult(Activity.RESULT_OK,data);
                finish();

            }
        });
        // Closing here sets no result, so the caller gets RESULT_CANCELED and no data.
        this. findViewById(R.id.liner_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this. findViewById(R.id.real_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
