// Stand-in for Retrofit's @Path under its shrunk name.
package d.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface s {
    String a();
}
