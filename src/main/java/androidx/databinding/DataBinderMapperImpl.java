package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands every layout lookup to the app's mapper,
 * which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tools.countdown.DataBinderMapperImpl());
  }
}
