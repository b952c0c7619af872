/*
 * Accepts a number when UserRepository.forNumber maps it to a nonzero value; one shared instance.
 */
package unnamed;

public final class EnabledChecker implements IntChecker {
	public static final IntChecker INSTANCE = new EnabledChecker();

	@Override
	public final boolean check(int number) {
		return UserRepository.forNumber(number) != 0;
	}
}
