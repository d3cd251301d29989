# Rewrites the last section of build/not-yet-compiled.txt: every class written since the first commit that is not
# yet under a "# (in)" line (a new folder whole, a new file in an old folder alone). Run before each commit.
import os,subprocess,sys
FIRST=subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]
first=set(subprocess.run(['git','ls-tree','-r','--name-only',FIRST],capture_output=True,text=True).stdout.split())
firstdirs=set()
for f in first:
    d=os.path.dirname(f)
    while d: firstdirs.add(d); d=os.path.dirname(d)
lines=open('build/not-yet-compiled.txt').read().splitlines()
# keep everything up to the generated section
if '# part: new classes of the parts above, not yet compiled' in lines:
    lines=lines[:lines.index('# part: new classes of the parts above, not yet compiled')]
ex=[l.split('#')[0].strip() for l in lines if l.strip() and not l.startswith('#')]
inn=[l.split('(in)')[1].split('#')[0].strip() for l in lines if '(in)' in l]
def under(p,lst): return any(p==e or p.startswith(e.rstrip('/')+'/') for e in lst)
out=set()
for root,ds,fs in os.walk('src/main/java'):
    for f in fs:
        p=os.path.join(root,f)
        if p in first or under(p,ex) or under(p,inn): continue
        d=os.path.dirname(p)
        # a new file in a folder of the first commit is listed alone; a new folder is listed whole
        while os.path.dirname(d) not in firstdirs and os.path.dirname(d)!='src/main/java': d=os.path.dirname(d)
        out.add(p if d in firstdirs else d)
lines.append('# part: new classes of the parts above, not yet compiled')
lines+=sorted(out)
open('build/not-yet-compiled.txt','w').write('\n'.join(lines)+'\n')
print(len(out),'generated entries')
