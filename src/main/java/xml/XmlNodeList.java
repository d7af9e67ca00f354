/*
 * Holds no state beyond the constant DEFAULT_INDEX, and the constructor reads the given array
 * without storing it.
 */
package xml;

/**
 * A list of {@link XmlNode} instances.
 */
public final class XmlNodeList
    {
    final public static int DEFAULT_INDEX = 0;

    static
        {
        new java.util.Hashtable();
        }

    /**
     * A null array throws NullPointerException when its length is read.
     */
    public XmlNodeList(final XmlNode[] list)
        {
        for (int i = 0; i < list.length; ++i)
            {
            XmlNode item = list[i];
            }
        }
    } // XmlNodeList
