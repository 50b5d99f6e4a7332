package com.bellalix.template.module.newuser.vm;

import androidx.lifecycle.ViewModel;

/** The new user's state for the launch steps. Its offers come from the product's server, whose paths are hidden. */
public class NewUserViewModel extends ViewModel {
}
