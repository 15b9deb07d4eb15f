/* Stand-in for RxHttp's parser interface (not served by any registry): what the app's own parsers
 * (asClassNeedLogin / asClassNoData) implement. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {

    /** Turns the answer into the value emitted; an exception goes to onError. Must not return null. */
    T onParse(Response response) throws IOException;
}
