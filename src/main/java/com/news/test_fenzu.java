/*
 * Groups ten hard-coded title/info pairs by title and logs each stage of the process. The first
 * pass joins all infos that share a title into one comma-separated string in a HashMap. The second
 * pass splits each string back into a String array stored under the "mmlist" key, with the title
 * under "name". For example, the three 尺寸 entries become "1.8米,1.9米,2.0米" and then an array of
 * three strings.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.rendador.bus2_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_fenzu extends myBaseActivity {
    private Context context;
    ArrayList<bus2_bean> mmdata_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_zzzz);
        context = this;
        myfunction.setView(context, R.id.show_title, "测试");
        mmdata_list.add(new bus2_bean("尺寸", "1.8米"));
        mmdata_list.add(new bus2_bean("尺寸", "1.9米"));
        mmdata_list.add(new bus2_bean("尺寸", "2.0米"));
        mmdata_list.add(new bus2_bean("颜色", "红"));
        mmdata_list.add(new bus2_bean("颜色", "黄"));
        mmdata_list.add(new bus2_bean("颜色", "蓝"));
        mmdata_list.add(new bus2_bean("身高", "150cm"));
        mmdata_list.add(new bus2_bean("身高", "160cm"));
        mmdata_list.add(new bus2_bean("身高", "170cm"));
        mmdata_list.add(new bus2_bean("身高", "180cm"));
        print.all(mmdata_list);
        HashMap<String, String> groupedMaplist = new HashMap<>();
        for (bus2_bean item : mmdata_list) {
            String field = item.getTitle();
            String value = item.getInfo();
            // The first value for a title is stored as is; each later value is appended after a
            // comma, so values within a group keep the list's order.
            if (groupedMaplist.containsKey(field)) {
                groupedMaplist.put(field, groupedMaplist.get(field) + "," + value);
            } else {
                groupedMaplist.put(field, value);
            }
        }
        print.all(groupedMaplist);

        ArrayList<HashMap<String, Object>> groupedList = new ArrayList<>();
        // HashMap iteration order is unspecified, so the groups do not necessarily appear in input
        // order.
        for (Map.Entry<String, String> entry : groupedMaplist.entrySet()) {
            String field = entry.getKey();
            String values = entry.getValue();
            HashMap<String, Object> groupedItem = new HashMap<>();
            groupedItem.put("name", field);
            // A value that itself contained a comma would be split into extra elements here.
            groupedItem.put("mmlist", values.split(","));
            groupedList.add(groupedItem);
        }
        print.all(groupedList);

    }
}
