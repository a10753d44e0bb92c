/*
 * Runs a screen that creates a new shipping address or edits and deletes an existing one,
 * depending on whether the starting intent carries a "data_bean" extra. At startup it fills three
 * parallel lists of provinces, cities and areas from an assets JSON file, which feed a three-level
 * picker that writes the chosen region into the address field. Submitting checks the fields in
 * order, then sends an insert when no existing address was passed in, or an update that carries
 * its id. A successful insert, update or delete closes the screen and posts a bus_bean with code
 * 102 on the default EventBus.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.json.GetJsonDataUtil;
import com.json.JsonBean;
import com.news.data_bean.shouhuo_list_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

//新增或修改收货地址===================
public class UserShouhuoAddressAdd extends myBaseActivity {


    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;

    /**
     * Set only when the intent carries "data_bean"; submit and the delete button both branch on
     * it, and its id identifies the record for update and delete.
     */
    shouhuo_list_bean.DataBean oneData;

    @BindView(R.id.switch_button)
    Switch switchButton;
    private InputMethodManager mInputManager;
    private TextView mTvAddress;


    /**
     * These three lists are index-aligned: options2Items.get(i) and options3Items.get(i) belong to
     * province options1Items.get(i), and options3Items.get(i).get(c) belongs to city c of that
     * province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Sent as the "defaultFlag" string parameter: "1" when the checkbox is ticked, otherwise "0".
     */
    private String is_default = "0";

    /**
     * Read by the delete button: only the value 1 blocks deletion, so the default of 100 allows it
     * when the caller passes no count.
     */
    int shouhuo_address_num = 100;//代表可以进行删除操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_receivingaddress_add);
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);


        titlename.setText("新增地址");


        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The picker lists are filled before any click listener can open the picker, so the picker
        // never sees empty data.
        initJsonData();


        mTvAddress = findViewById(R.id.address);
        mTvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出选择器
                showPickerView();
                hideSoftInput();
            }
        });


        // hasExtra is checked first, so the fallback of 0 in getIntExtra is never used and the
        // default of 100 stays when the extra is absent.
        if (getIntent().hasExtra("shouhuo_address_num")) {
            shouhuo_address_num = getIntent().getIntExtra("shouhuo_address_num", 0);
        }
        print.string("shouhuo_address_num=" + shouhuo_address_num);


        // Edit mode: the form is prefilled from the passed record, and a delete action is added to
        // the title bar.
        if (getIntent().hasExtra("data_bean")) {
            oneData = (shouhuo_list_bean.DataBean) getIntent().getSerializableExtra("data_bean");
            print.object(oneData);
            ((EditText) findViewById(R.id.xingming)).setText(oneData.getConsignee());
            ((EditText) findViewById(R.id.tel)).setText(oneData.getConsigneeTelephone());
            ((TextView) findViewById(R.id.address)).setText(oneData.getProvinceAndCity());
            ((EditText) findViewById(R.id.details)).setText(oneData.getDetailedAddress());
            //添加删除按钮
            TextView rightname = findViewById(R.id.tv_title_right);
            rightname.setVisibility(View.VISIBLE);
            rightname.setText("删除");
            rightname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With exactly one stored address, deletion is refused with a message; any
                    // other count asks for confirmation, and only "确定" calls removeeeee.
                    if (shouhuo_address_num == 1) {
                        mmdialog.showSuccess("不能删除仅有的收货地址!");
                    } else {
                        PromptButton dely_btton = new PromptButton("确定", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                removeeeee();
                            }
                        });
                        dely_btton.setDelyClick(true);
                        mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), dely_btton);
                    }
                }
            });

        }


        CheckBox check_box_xuanzhong = findViewById(R.id.checkboxx);
        check_box_xuanzhong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
            }
        });
        // An edited address starts from its own default flag.
        if (oneData != null) {
            // The listener is registered above before this call, so checking the box also sets
            // is_default to "1"; an unchecked result fires no change, and is_default keeps its
            // initial "0".
            check_box_xuanzhong.setChecked(oneData.getDefaultFlag() == 1);
        }


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Any view in this window gives the window token that hideSoftInputFromWindow needs; the
        // phone field is used for that.
        EditText ted_phone = findViewById(R.id.tel);
        mInputManager.hideSoftInputFromWindow(ted_phone.getWindowToken(), 0);
    }


    /**
     * Checks name, phone, region and detailed address in that order. The first failed check shows
     * an error and returns, so no request is sent until all four pass.
     */
    public void submmmmtttt(View view) {
        if (myfunction.getView(this, R.id.xingming).isEmpty()) {
            mmdialog.showError("请输入姓名");
            return;
        }

        String tel_phone = myfunction.getView(this, R.id.tel);
        if (tel_phone.isEmpty()) {
            mmdialog.showError("请输入手机");
            return;
        } else if (!isPhoneNumberValid(tel_phone)) {
            mmdialog.showError("手机号不合规");
            return;
        }

        if (myfunction.getView(this, R.id.address).isEmpty()) {
            mmdialog.showError("请输入地址");
            return;
        }

        if (myfunction.getView(this, R.id.details).isEmpty()) {
            mmdialog.showError("请输入详细地址");
            return;
        }

        if (oneData == null) {
            cc_mm_okhttp3_request_data();
        } else {
            cc_mm_okhttp3_request_data_update();
        }

    }


    /**
     * Accepts 11 digits grouped 3-3-5 or 3-4-4. The first group may sit in parentheses, and each
     * group may be followed by one dash or space. For example, "(138)123-45678" matches the first
     * pattern and "138 1234 5678" the second, while "13812345678" matches both; 10 or 12 digits
     * fail.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        String expression = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";

        String expression2 = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";

        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);

        Pattern pattern2 = Pattern.compile(expression2);
        Matcher matcher2 = pattern2.matcher(inputStr);

        if (matcher.matches() || matcher2.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Sends the form to the update endpoint with POST, adding the existing record's id. Called
     * only when oneData is non-null.
     */
    public void cc_mm_okhttp3_request_data_update() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("consignee", myfunction.getView(this, R.id.xingming));
        params.put("consigneeTelephone", myfunction.getView(this, R.id.tel));
        params.put("provinceAndCity", myfunction.getView(this, R.id.address));
        params.put("defaultFlag", is_default);
        params.put("detailedAddress", myfunction.getView(this, R.id.details));
        params.put("id", oneData.getId());

        Okhttp3net.getInstance().post("api-ps/userAddressInformation/updateSelective", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Success is judged by the response text containing "成功". On any other reply, or
                // on onError, which only logs, the screen stays open with its input.
                if (data.contains("成功")) {
                    finish();
                    EventBus.getDefault().post(new bus_bean(102, "shuo操作成功"));
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });

    }

    /**
     * Creates a new address with a PUT request. It sends the same fields as the update, without an
     * id.
     */
    public void cc_mm_okhttp3_request_data() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("consignee", myfunction.getView(this, R.id.xingming));
        params.put("consigneeTelephone", myfunction.getView(this, R.id.tel));
        params.put("provinceAndCity", myfunction.getView(this, R.id.address));
        params.put("defaultFlag", is_default);
        params.put("detailedAddress", myfunction.getView(this, R.id.details));

        Okhttp3net.getInstance().put("api-ps/userAddressInformation/insertSelective", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                if (data.contains("成功")) {
                    finish();
                    EventBus.getDefault().post(new bus_bean(102, "shuo操作成功"));
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });

    }

    /**
     * Deletes the current record. The id goes both in the query string and in the body map.
     */
    public void removeeeee() {

        HashMap params = new HashMap<>();
        params.put("id", oneData.getId());

        Okhttp3net.getInstance().post("api-ps/userAddressInformation/delete?id=" + oneData.getId(), params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                if (data.contains("成功")) {
                    finish();
                    EventBus.getDefault().post(new bus_bean(102, "shuo操作成功"));
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });

    }


    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " +
                        options2Items.get(options1).get(options2)
                        + "  " +
                        options3Items.get(options1).get(options2).get(options3);
                mTvAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();


        // Passing all three lists links the levels: picking a province limits the cities, and
        // picking a city limits the areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Builds the three picker lists in one pass over the parsed provinces. The city and area lists
     * are appended one entry per province, so their indices line up with options1Items.
     */
    private void initJsonData() {// 解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Gson needs the TypeToken to get the generic List<JsonBean> type; a plain class literal
        // would lose the element type.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，须实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Each city adds exactly one area list, so Province_AreaList.get(c) lines up with
                // CityList.get(c).
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }


            // Adding both lists once per province keeps the outer index of all three lists equal
            // to the province index.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);

        }


    }


    /**
     * Turns the JSON array text into a list of JsonBean through the anonymous TypeToken subclass,
     * which keeps the element type at runtime.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        Gson gson=new Gson();
        ArrayList<JsonBean> detail =gson.fromJson(result, new TypeToken<List<JsonBean>>(){}.getType());
        return detail;
    }


}
