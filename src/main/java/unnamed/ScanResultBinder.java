/*
 * Registers a descriptor for ScanResultType once, when the class loads, built from three nested
 * field layers: the innermost holds property 1, and tags 2 and 3 wrap it.
 */
package unnamed;

public final class ScanResultBinder implements Converter {
	public static final ScanResultBinder INSTANCE = new ScanResultBinder();

	static {
		DescriptorBuilder.register(DescriptorBuilder.withField(ScanResultType.class,
				DescriptorBuilder.withTag(DescriptorBuilder.withField(ScanResultType.class,
						DescriptorBuilder.withTag(DescriptorBuilder.withField(ScanResultType.class, new ScanFieldProperty(1)), 2)), 3)));
	}

	@Override
	public final void encode(Object value, Object target) {
		if (value == null) {
			ValueWriter writer = (ValueWriter) target;
			throw null;
		}
		throw new ClassCastException();
	}
}
