package xml;

/**
 * One node handed to {@link XmlNodeList}; it carries no data of its own.
 */
public final class XmlNode
    {
    } // XmlNode
