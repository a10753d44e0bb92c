package com.app_greendao_bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史：关键字唯一，同一关键字再次搜索时替换旧记录（更新时间）
 */
@Entity
public class LishiSousuo {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String title;
    private long update_time;

    public LishiSousuo(String title, long update_time) {
        this.title = title;
        this.update_time = update_time;
    }

    @Generated(hash = 1826337063)
    public LishiSousuo(Long id, String title, long update_time) {
        this.id = id;
        this.title = title;
        this.update_time = update_time;
    }

    @Generated(hash = 2050497389)
    public LishiSousuo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
