package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;

/**
 * Stand-in for NetEase Qiyu customer service: ServiceMessageFragment, the chat fragment of
 * Unicorn.newServiceFragment (com.qiyukf.unicorn, not served here). There is no service desk to
 * talk to here: the fragment shows only the custom container the app passed in (or an empty frame).
 */
public class ServiceMessageFragment extends Fragment {

    private String title;
    private ConsultSource source;
    private ViewGroup customContainer;

    /** Set by Unicorn.newServiceFragment. */
    public void bind(String title, ConsultSource source, ViewGroup customContainer) {
        this.title = title;
        this.source = source;
        this.customContainer = customContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (customContainer != null && customContainer.getParent() == null) {
            return customContainer;
        }
        return new FrameLayout(inflater.getContext());
    }
}
