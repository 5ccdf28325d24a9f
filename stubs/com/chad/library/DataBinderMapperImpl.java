// Stand-in for the data binding mapper of BRVAH (com.chad.library), whose AAR holds none: like the
// maker's, it maps no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends com.cstools.ali.DataBinderMapperImpl {
}
