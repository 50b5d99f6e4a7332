package com.bellalix.template.module.main;

import androidx.lifecycle.ViewModel;

/**
 * The main screen's data, loaded while the launch screen runs. They come from the product's
 * server, whose paths are hidden: loadData has nothing it could ask for.
 */
public class MainViewModel extends ViewModel {

    public void loadData() {
    }
}
