/*
 * Converter whose static block registers one entry binding at class load; encode always throws,
 * NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class BaseEntryConverter implements Converter
{
	public static final BaseEntryConverter INSTANCE = new BaseEntryConverter();

	static
	{
		ReflectUtils.register(ReflectUtils.bindEntry(
			EntryClass.class,
			new ArgHandler(1)));
	}

	@Override
	public void encode(Object value, Object writer)
	{
		if (value == null)
		{
			ValueWriter out = (ValueWriter) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
