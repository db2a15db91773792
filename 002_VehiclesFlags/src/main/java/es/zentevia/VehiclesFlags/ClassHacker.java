/*
 * Writes a static field through sun.misc.Unsafe, which skips the final check that Field.set
 * enforces. Reflection fetches Unsafe's private theUnsafe singleton, then putObject stores the
 * value at the field's static base and offset.
 */
package es.zentevia.VehiclesFlags;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class ClassHacker {

	// Sets a static field, even a final one; Unsafe does it on Java 8 and on newer JDKs.
	public static void setStaticValue(Field field, Object value) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
	}
}
