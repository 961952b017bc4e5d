package com.badlogic.gdx.utils;

/** Stand-in for libGDX's XmlReader: hands the parsing on to the real XmlReader of the gdx jar. */
public class am {
	/** Stand-in for XmlReader.Element. */
	public static class a_2 {
		private final XmlReader.Element element;

		a_2(XmlReader.Element element) {
			this.element = element;
		}

		/** getChildrenByName(name) */
		public com.badlogic.gdx.utils.a_2<a_2> d(String name) {
			com.badlogic.gdx.utils.a_2<a_2> children = new com.badlogic.gdx.utils.a_2<>();
			for (XmlReader.Element child : element.getChildrenByName(name)) children.add(new a_2(child));
			return children;
		}

		/** getAttribute(name); throws when the attribute is missing. */
		public String a(String name) {
			return element.getAttribute(name);
		}
	}

	/** parse(file) */
	public a_2 a(com.badlogic.gdx.c.a_2 file) {
		return new a_2(new XmlReader().parse(new String(file.readBytes(), java.nio.charset.StandardCharsets.UTF_8)));
	}
}
