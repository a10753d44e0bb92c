/*
 * A three-step region picker built entirely in code from a row of three tabs, a divider and a
 * list. The province array is loaded once from the asset file. Picking a province shows its
 * cities, picking a city shows its areas or finishes if it has none, and picking an area finishes.
 * level, picked, province and city form shared state that showLevel, onPick and the tab clicks
 * keep in step, and finishPick sends the names to the callback as four AddressListBean objects.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.linxz.addresspicker.interfaces.PickerResultCallBack;
import com.linxz.addresspicker.model.AddressListBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区 逐级选择：数据来自 assets/province.json（[{name, city:[{name, area:[..]}]}]），
 * 顶部标签显示已选各级并可点回上一级，下面列表显示当前级的选项。选到区后回调
 * PickerResultCallBack.onResult(省, 市, 区, 街道)；数据里没有街道一级，街道项名称为空串。
 */
public class AddressPickerView extends LinearLayout {

    private static final String TAG = "AddressPickerView";
    /**
     * Placeholder shown on the tab of the level currently being chosen.
     */
    private static final String[] TAB_HINT = {"请选择", "请选择", "请选择"};

    private final TextView[] tabs = new TextView[3];
    private final ListView listView;
    /**
     * Backing list of the ArrayAdapter. showLevel refills it in place and notifies, so the adapter
     * always sees the same list object.
     */
    private final List<String> options = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    private JSONArray provinces;
    private JSONObject province;
    private JSONObject city;
    /**
     * Names chosen at each level; entries at or after a level are cleared when that level is
     * shown.
     */
    private final String[] picked = new String[3];
    /**
     * 0 for provinces, 1 for cities and 2 for areas; it also decides which tabs are visible and
     * clickable.
     */
    private int level = 0;
    private PickerResultCallBack callBack;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float d = getResources().getDisplayMetrics().density;

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding((int) (12 * d), (int) (12 * d), (int) (12 * d), (int) (12 * d));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the current level or an earlier one can be reopened; later tabs are
                    // hidden anyway.
                    if (index <= level) {
                        showLevel(index);
                    }
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is one density pixel high but never less than 1 px; e.g. density 0.75
        // truncates to 0 and becomes 1.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) d)));

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        // Height 0 with weight 1 lets the list take all the vertical space left below the tabs.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        provinces = loadProvinces(context);
        showLevel(0);
    }

    public void setPickerResultCallBack(PickerResultCallBack callBack) {
        this.callBack = callBack;
    }

    private static JSONArray loadProvinces(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("province.json"), "UTF-8"));
            try {
                String line;
                // Lines are joined without separators, which JSON tolerates because line breaks
                // there are only whitespace.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                reader.close();
            }
            return new JSONArray(sb.toString());
        } catch (Exception e) {
            Log.e(TAG, "province.json", e);
            // A missing or malformed file gives an empty array, so the picker shows no provinces
            // instead of crashing.
            return new JSONArray();
        }
    }

    private static JSONArray cities(JSONObject province) {
        JSONArray a = province.optJSONArray("city");
        // The cities of a province may sit under either a city or a cityList key; null is returned
        // if neither exists.
        return a != null ? a : province.optJSONArray("cityList");
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        options.clear();
        if (newLevel == 0) {
            for (int i = 0; i < provinces.length(); i++) {
                options.add(provinces.optJSONObject(i).optString("name"));
            }
        } else if (newLevel == 1) {
            JSONArray cs = cities(province);
            for (int i = 0; cs != null && i < cs.length(); i++) {
                options.add(cs.optJSONObject(i).optString("name"));
            }
        } else {
            // Areas are plain strings, unlike provinces and cities, hence optString.
            JSONArray areas = city.optJSONArray("area");
            for (int i = 0; areas != null && i < areas.length(); i++) {
                options.add(areas.optString(i));
            }
        }
        // Going back, e.g. clicking the province tab from level 2, clears the city and area names
        // so stale choices never appear on the tabs.
        for (int i = newLevel; i < picked.length; i++) {
            picked[i] = null;
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // Tabs before the level show chosen names, the tab at the level shows the hint, and
            // later tabs are hidden; e.g. at level 1 the row reads the province name, then 请选择.
            if (i < level) {
                tabs[i].setVisibility(VISIBLE);
                tabs[i].setText(picked[i]);
                tabs[i].setTextColor(Color.parseColor("#333333"));
            } else if (i == level) {
                tabs[i].setVisibility(VISIBLE);
                tabs[i].setText(TAB_HINT[i]);
                tabs[i].setTextColor(Color.parseColor("#B5875A"));
            } else {
                tabs[i].setVisibility(GONE);
            }
        }
    }

    private void onPick(int position) {
        String name = options.get(position);
        // Stored before moving on; showLevel clears only the new level and those after it, so this
        // name survives.
        picked[level] = name;
        if (level == 0) {
            // position indexes the JSON array directly because options was filled in the same
            // order.
            province = provinces.optJSONObject(position);
            showLevel(1);
        } else if (level == 1) {
            city = cities(province).optJSONObject(position);
            JSONArray areas = city.optJSONArray("area");
            if (areas == null || areas.length() == 0) {
                // A city with no areas finishes at once with an empty area name.
                finishPick(picked[0], picked[1], "");
            } else {
                showLevel(2);
            }
        } else {
            finishPick(picked[0], picked[1], name);
        }
    }

    private void finishPick(String provinceName, String cityName, String areaName) {
        if (callBack != null) {
            // The fourth bean is always a street entry with an empty name.
            callBack.onResult(bean(provinceName), bean(cityName), bean(areaName), bean(""));
        }
    }

    private static AddressListBean bean(String name) {
        AddressListBean bean = new AddressListBean();
        bean.setName(name);
        return bean;
    }
}
