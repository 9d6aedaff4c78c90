/*
 * Converts each entry to a file URL for URLClassLoader; an entry that cannot convert aborts
 * construction with an exception naming it.
 */
package cursus.tests;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads classes from the given folders, asking the parent loader first.
 */
public class TestClassLoader extends URLClassLoader {

    public TestClassLoader(ClassLoader parent, String[] classpath) {
        super(toURLs(classpath), parent);
    }

    private static URL[] toURLs(String[] classpath) {
        URL[] urls = new URL[classpath.length];
        for (int i = 0; i < classpath.length; i++) {
            try {
                // An existing directory's URL ends with a slash, which URLClassLoader needs to
                // read it as a folder, not a jar.
                urls[i] = new File(classpath[i]).toURI().toURL();
            } catch (MalformedURLException ex) {
                throw new IllegalArgumentException(classpath[i], ex);
            }
        }
        return urls;
    }

}
