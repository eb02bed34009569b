// Stand-in for the TwinklingRefreshLayout library's progress header
// (com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout), which no registry here serves. App only
// names the class.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

public class ProgressLayout {
}
