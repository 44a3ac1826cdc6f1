/*
 * Treats type 0 as a byte array and any other type as an int array, giving its length and element
 * size in bytes.
 */
package BriveVo;

public final class ArrayTypeInfo
{
	public final int type;

	public ArrayTypeInfo(int type)
	{
		this.type = type;
	}

	public final int getLength(Object object)
	{
		int result;
		switch (type)
		{
			case 0 :
				result = ((byte[])object).length;
				break;

			default :
				result = ((int[])object).length;
		}
		return result;
	}

	public final int getElementSize()
	{
		return type != 0 ? 4 : 1;
	}
}
