package androidx.databinding;

/**
 * The class DataBindingUtil instantiates (normally generated into the app by the data binding compiler).
 * It merges the app's mapper with those of the libraries (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvedex.printer.DataBinderMapperImpl());
  }
}
