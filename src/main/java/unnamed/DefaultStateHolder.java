/*
 * A final, concrete StateHolderBase that adds no members.
 */
package unnamed;

public final class DefaultStateHolder extends StateHolderBase {}
