package com.bellalix.template.module.drama.viewmodel;

import androidx.lifecycle.ViewModel;

/** The drama home feed. Its dramas come from the drama SDK, which is not part of this app: preload has nothing to load. */
public class DramaHomeInnerViewModel extends ViewModel {

    public void preload() {
    }
}
