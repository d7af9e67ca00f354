/*
 * Contract for a resettable cursor that exposes values and attributes.
 */
package xml;

import java.util.Map;

public interface XmlCursor
    {
    void reset();

    boolean hasNext();

    String[] getValues();

    Map getAttributes();
    }
