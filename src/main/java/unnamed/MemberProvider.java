/*
 * Describes a type by its raw class, its member array and a parent provider.
 */
package unnamed;

public abstract interface MemberProvider
{
  public abstract Class<?> getRawType();
  
  public abstract MemberInfo[] getMembers();
  
  public abstract MemberProvider getParent();
}
