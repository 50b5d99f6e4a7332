package com.bellalix.template.permanent

/** The amount the permanent notification shows; empty until the server gives one. */
class RemainBean {
    var remain: String = ""
}
