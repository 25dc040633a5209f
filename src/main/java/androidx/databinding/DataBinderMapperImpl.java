package androidx.databinding;

/**
 * The app-level data-binding mapper that DataBindingUtil loads: it joins the mappers of the modules
 * that have data-binding layouts (each of which adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenvonia.modulecourse");
    addMapper("com.fenvonia.moduleregulation");
  }
}
