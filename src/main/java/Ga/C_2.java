// Stands for kotlinx.coroutines.CoroutineScope (the start-up lambdas only name it in an import).
package Ga;

public interface C_2 extends kotlinx.coroutines.CoroutineScope {
}
