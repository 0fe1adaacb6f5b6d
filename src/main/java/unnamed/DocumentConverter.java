package unnamed;

public final class DocumentConverter implements Converter
{
	public static final DocumentConverter INSTANCE = new DocumentConverter();
	
	static
	{
		ReflectUtils.register(ReflectUtils.bindDocument(DocumentClass.class,
			ReflectUtils.indexDocument(ReflectUtils.bindDocument(DocumentClass.class,
				ReflectUtils.indexDocument(ReflectUtils.bindDocument(DocumentClass.class,
					new NumberAdapter(1)), 2)), 3)));
	}
	
	@Override
	public void encode(Object value, Object writer)
	{
		// encode never returns normally. Null ends in NullPointerException through throw null, and
		// anything else in ClassCastException.
		if (value == null)
		{
			ValueWriter out = (ValueWriter) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
