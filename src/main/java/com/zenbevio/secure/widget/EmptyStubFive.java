package com.zenbevio.secure.widget;

/**
 * Package-private class with no fields or methods and no behaviour.
 */
class EmptyStubFive {
}
