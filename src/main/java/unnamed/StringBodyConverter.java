/*
 * Retrofit converter that returns a whole OkHttp response body as a String through one shared
 * stateless instance.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class StringBodyConverter implements Converter<ResponseBody, String> {
  static final StringBodyConverter INSTANCE = new StringBodyConverter();

  @Override public String convert(ResponseBody value) throws IOException {
    return value.string();
  }
}
