/* Stand-in for RxHttp (not served by any registry): the global param-assembly hook, written from this
 * app's needs (the login header added to every request). */
package rxhttp;

import io.reactivex.functions.Consumer;

public class RxHttpPlugins {

    static Consumer<RxHttp> onParamAssembly;

    /** Called on each request before it is sent, unless the request called setAssemblyEnabled(false). */
    public static void setOnParamAssembly(Consumer<RxHttp> hook) {
        onParamAssembly = hook;
    }
}
