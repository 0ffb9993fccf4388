package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding compiler writes it into an app: it hands
 * every lookup on to the app's own mapper (and, through it, to the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.milatec.newApp.DataBinderMapperImpl());
  }
}
